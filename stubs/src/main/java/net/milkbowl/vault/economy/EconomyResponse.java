// Stand-in for Vault's EconomyResponse: what an economy answers to a withdrawal or deposit.
package net.milkbowl.vault.economy;

public class EconomyResponse {
}
