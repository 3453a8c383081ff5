/*
 * Reports a click inside a plug-in GUI to listeners: GUIManager fires it with the id of the
 * inventory's GUIIdentifier holder, the slot within that inventory and who clicked.
 */
package vb.$petwands;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class GUIClickEvent extends Event {

    /**
     * One list shared by getHandlers and the static getHandlerList that Bukkit requires on each
     * event class.
     */
    private static final HandlerList handlers = new HandlerList();
    private final String id;
    private final int slot;
    private final HumanEntity whoClicked;

    public GUIClickEvent(final String id, final int slot, final HumanEntity whoClicked) {
        this.id = id;
        this.slot = slot;
        this.whoClicked = whoClicked;
    }

    public String getID() {
        return id;
    }

    public int getSlot() {
        return slot;
    }

    public HumanEntity getWhoClicked() {
        return whoClicked;
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
