// Stand-in for Vault's Chat service type.
package net.milkbowl.vault.chat;

public abstract class Chat {
}
