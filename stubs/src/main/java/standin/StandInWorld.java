// Stand-in for the server's world: explosions are kept and printed, not simulated.
package standin;

import org.bukkit.Location;
import org.bukkit.World;

public class StandInWorld implements World {

    public Location explosion;
    public float power;

    public boolean createExplosion(Location location, float explosionPower) {
        explosion = location;
        power = explosionPower;
        System.out.println("explosion of power " + explosionPower + " at " + location);
        return true;
    }
}
