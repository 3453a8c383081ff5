// Stand-in for Bukkit's Player: the calls PetWands makes on a player.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public interface Player extends HumanEntity, OfflinePlayer, CommandSender {

    void giveExpLevels(int amount);

    void setHealthScale(double scale);

    World getWorld();

    Location getLocation();
}
