// Stand-in for Vault's Economy API: the members the plug-in calls.
package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

public interface Economy {
	EconomyResponse withdrawPlayer(Player player, double amount);

	EconomyResponse depositPlayer(Player player, double amount);

	double getBalance(Player player);

	String currencyNameSingular();

	String currencyNamePlural();
}
