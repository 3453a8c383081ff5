// Stand-in for Bukkit's Action: the clicks a player makes with the item in hand.
package org.bukkit.event.block;

public enum Action {
    LEFT_CLICK_AIR, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
