/*
 * Cancels chat from any player in GuiPlayers.mutedPlayers, so it is not broadcast, and tells that
 * player in red they are muted.
 */
package me.John000708.Listeners;

import me.John000708.GuiPlayers;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatListener implements Listener {
	@EventHandler
	public void onPlayerChat(AsyncPlayerChatEvent e) {
		if (GuiPlayers.mutedPlayers.contains(e.getPlayer())) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(ChatColor.RED + "You are muted.");
		}
	}
}
