// Stand-in for the Bukkit API's Player: what a player has and gets is printed on the stand-in server as [NAME] text.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements HumanEntity {
	private final String name;
	private final int level;
	private final Set<String> permissions = new HashSet<String>();
	private final PlayerInventory inventory = new PlayerInventory();
	private boolean op;
	private boolean online = true;
	private GameMode gameMode = GameMode.SURVIVAL;
	private Location location = new Location(0, 0, 0);
	private Inventory window;

	public Player(String name, int level) {
		this.name = name;
		this.level = level;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public boolean isOnline() {
		return online;
	}

	public boolean isOp() {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public void addPermission(String node) {
		permissions.add(node);
	}

	// Nodes that no plug-in declares are held by operators.
	public boolean hasPermission(String node) {
		return op || permissions.contains(node);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	public int getLevel() {
		return level;
	}

	public Location getLocation() {
		return location;
	}

	public boolean teleport(Location to) {
		location = new Location(to.x, to.y, to.z);
		return true;
	}

	public Inventory getOpenInventory() {
		return window;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public void openInventory(Inventory inventory) {
		window = inventory;
		updateInventory();
	}

	public void closeInventory() {
		window = null;
		sendMessage("window closed");
	}

	// Shows the open window as the client would draw it: its title, then each filled slot.
	public void updateInventory() {
		sendMessage("window " + window.getName());
		for (int slot = 0; slot < window.getSize(); slot++) {
			if (window.getItem(slot) != null) {
				sendMessage("  " + slot + ": " + window.getItem(slot));
			}
		}
	}

	public void kickPlayer(String reason) {
		online = false;
		window = null;
		sendMessage("kicked: " + reason);
	}

	public void setBanned(boolean banned) {
		Bukkit.getServer().setBanned(name, banned);
	}

	// Raw slots below the window's size are the window's, the next 36 the player's own, and -999 is outside.
	// When no handler cancels the click, the player takes the item out of its slot.
	public void click(int rawSlot) {
		boolean outside = rawSlot == -999;
		Inventory clicked = outside ? null : rawSlot < window.getSize() ? window : inventory;
		int slot = clicked == inventory ? rawSlot - window.getSize() : rawSlot;
		ItemStack item = outside ? null : clicked.getItem(slot) != null ? clicked.getItem(slot) : new ItemStack(Material.AIR);
		InventoryClickEvent event = new InventoryClickEvent(this, window, clicked, item, outside ? SlotType.OUTSIDE : SlotType.CONTAINER);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (!event.isCancelled() && item != null && item.getType() != Material.AIR) {
			clicked.setItem(slot, null);
			sendMessage("took " + item + " from slot " + rawSlot);
		}
	}

	// A handler that teleports the player drops the move.
	public void walk(Location to) {
		Location from = location;
		Bukkit.getServer().getPluginManager().callEvent(new PlayerMoveEvent(this, from, to));
		if (location == from) {
			location = to;
		}
	}

	public void chat(String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this);
		Bukkit.getServer().getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			for (Player player : Bukkit.getOnlinePlayers()) {
				player.sendMessage("<" + name + "> " + message);
			}
		}
	}

	@Override
	public String toString() {
		return name + ": " + (online ? "online" : "offline") + (Bukkit.getServer().isBanned(name) ? ", banned" : "") + ", op " + op
				+ ", " + gameMode + ", level " + level + ", at " + location + ", window " + (window == null ? "none" : window.getName());
	}
}
