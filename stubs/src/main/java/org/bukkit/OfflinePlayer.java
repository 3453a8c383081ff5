// Stand-in for Bukkit's OfflinePlayer: a player as an account, which Vault's economy keys balances by.
package org.bukkit;

public interface OfflinePlayer {
}
