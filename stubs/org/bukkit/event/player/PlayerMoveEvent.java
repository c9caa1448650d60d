// Stand-in for the Bukkit API's PlayerMoveEvent.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerMoveEvent {
	private final Player player;
	private final Location from;

	/**
	 * Drops to, which Bukkit's event keeps.
	 */
	public PlayerMoveEvent(Player player, Location from, Location to) {
		this.player = player;
		this.from = from;
	}

	public Player getPlayer() {
		return player;
	}

	public Location getFrom() {
		return from;
	}
}
