/*
 * Holds every player in GuiPlayers.frozenPlayers in place by teleporting them back to the move's
 * starting location on each move event.
 */
package me.John000708.Listeners;

import me.John000708.GuiPlayers;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveListener implements Listener {
	@EventHandler
	public void onPlayerMove(PlayerMoveEvent e) {
		if (GuiPlayers.frozenPlayers.contains(e.getPlayer())) {
			e.getPlayer().teleport(e.getFrom());
		}
	}
}
