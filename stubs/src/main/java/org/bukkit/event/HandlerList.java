// Stand-in for Bukkit's HandlerList: each event class names one; the stand-in dispatches by listener methods.
package org.bukkit.event;

public class HandlerList {
}
