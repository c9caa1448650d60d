// Stand-in for the Bukkit API's HumanEntity: what the plug-in asks of the player who clicks.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface HumanEntity extends CommandSender {
	String getName();

	boolean hasPermission(String node);

	void closeInventory();
}
