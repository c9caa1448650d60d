/*
 * Turns clicks in the plugin's player-management menus into moderation, game mode, freeze, mute
 * and economy actions. The first handler cancels item pickup in the "Online Players" list and
 * opens a management menu when a player head is clicked. The second handler reads the target
 * player's name from the clicked inventory's title and dispatches on the clicked item, checking
 * one guiplayers permission per action. Op grants and balance resets go through a separate
 * confirmation menu, which hands the target back through the display name of its slot 4 item.
 * Frozen and muted players are kept in shared sets on GuiPlayers, which other listeners read.
 */
package me.John000708.Listeners;

import java.util.HashMap;

import me.John000708.GuiPlayers;
import me.John000708.Utilities.Econ;
import me.John000708.Utilities.Inventories;
import me.John000708.Utilities.Items;
import me.John000708.Utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.SkullMeta;

public class InventoryListener implements Listener {
	/**
	 * Holds the meta of the last clicked head; it is static, so every click from every player
	 * overwrites the same value.
	 */
	private static SkullMeta skullMeta;
	/**
	 * Per-target game mode state for the gamemode button: 1 means creative, 2 means survival, and
	 * 0 means any other mode.
	 */
	public static HashMap<Player, Integer> gmCycle = new HashMap<Player, Integer>();
	
	@EventHandler
	public void onInventoryMainClick(InventoryClickEvent e) {
		if (e.getSlotType() == InventoryType.SlotType.OUTSIDE) {
			return;
		}
		// Cancelling only non-air clicks stops heads being taken out of the list, while clicks on
		// empty slots go through unchanged.
		if (e.getClickedInventory().getName().equals(ChatColor.GOLD + "Online Players")) {
			if (e.getCurrentItem().getType() != Material.AIR) {
				e.setCancelled(true);
			}
		}
		// This test does not depend on the inventory title, so a head clicked in any inventory
		// opens the manage menu for its SkullMeta.
		if (e.getCurrentItem().getType().equals(Material.SKULL_ITEM)) {
			skullMeta = (SkullMeta) e.getCurrentItem().getItemMeta();
			Inventories.openManageInventory(skullMeta, (Player) e.getWhoClicked());
		}
	}
	
	//This is such a messy listener. Since managing inventories use the exact same inventory, some listening is needed to make sure the correct method of gaining information is used.
	@EventHandler
	public void onInventoryManageClick(InventoryClickEvent e) {
		if (e.getSlotType() == InventoryType.SlotType.OUTSIDE) {
			return;
		}
		// Empty or air slots fall through to the final else and return, and clicks in the
		// clicker's own inventory return early, so only items in the opened menu are acted on.
		if (e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR) {
			if (e.getClickedInventory() instanceof PlayerInventory) {
				return;
			}
			// Utils.getWord is called with index 1 for the title keyword and index 2 for the
			// target's name, which Bukkit.getPlayer then resolves to an online player.
			String firstWord = Utils.getWord(e.getClickedInventory().getName(), 1);
			String targetPlayerString = Utils.getWord(e.getClickedInventory().getName(), 2);
			Player targetPlayer = Bukkit.getPlayer(targetPlayerString);
			// Every click in a Managing menu first recomputes gmCycle from the target's current
			// game mode. The gamemode toggle below therefore always starts from the real mode,
			// whatever value the last click left behind.
			if (firstWord.equals(ChatColor.DARK_PURPLE + "Managing")) {
				e.setCancelled(true);
				if (targetPlayer.getGameMode() == GameMode.CREATIVE) {
					gmCycle.put(targetPlayer, 1);
				} else if (targetPlayer.getGameMode() == GameMode.SURVIVAL) {
					gmCycle.put(targetPlayer, 2);
				} else {
					gmCycle.put(targetPlayer, 0);
				}
			}
			// Ban and kick are matched by isSimilar against the Items templates. Most later
			// buttons are matched by display name instead, because their item changes with state,
			// as the op/deop, freeze/unfreeze and currency-named buttons do.
			if (e.getCurrentItem().isSimilar(Items.banItem)) {
				if (!e.getWhoClicked().hasPermission("guiplayers.ban")) {
					Utils.sendNoPermMessage((Player) e.getWhoClicked());
					return;
				}
				targetPlayer.kickPlayer(ChatColor.RED + "You have been banned by " + e.getWhoClicked().getName() + ".");
				targetPlayer.setBanned(true);
				e.getWhoClicked().sendMessage(ChatColor.RED + "You have banned " + targetPlayer.getName() + ".");
			} else if (e.getCurrentItem().isSimilar(Items.kickItem)) {
				if (!e.getWhoClicked().hasPermission("guiplayers.kick")) {
					Utils.sendNoPermMessage((Player) e.getWhoClicked());
					return;
				}
				targetPlayer.kickPlayer(ChatColor.RED + e.getWhoClicked().getName() + " has kicked you.");
			} else if (!e.getCurrentItem().isSimilar(Items.unMuteItem) && !e.getCurrentItem().isSimilar(Items.muteItem)) {
				if ((ChatColor.DARK_GREEN + "Op Player").equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
					if (!e.getWhoClicked().hasPermission("guiplayers.op")) {
						Utils.sendNoPermMessage((Player) e.getWhoClicked());
						return;
					}
					Inventories.openConfirmInventory(targetPlayer, (Player) e.getWhoClicked(), "opConfirm");
				} else if ((ChatColor.RED + "Deop Player").equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
					if (!e.getWhoClicked().hasPermission("guiplayers.op")) {
						Utils.sendNoPermMessage((Player) e.getWhoClicked());
						return;
					}
					targetPlayer.setOp(false);
					// Slot 10 is swapped back to the op button so the menu reflects the new state.
					// updateInventory then pushes the change to the viewer's client.
					e.getClickedInventory().setItem(10, Items.getOpItem("op"));
					((Player) e.getWhoClicked()).updateInventory();
					e.getWhoClicked().sendMessage(ChatColor.GREEN + targetPlayer.getName() + " has been successfully deopped!");
				} else if (e.getCurrentItem().getItemMeta().getDisplayName() != null && e.getCurrentItem().getItemMeta().getDisplayName().contains("gamemode:")) {
					if (!e.getWhoClicked().hasPermission("guiplayers.changeGamemode")) {
						Utils.sendNoPermMessage((Player) e.getWhoClicked());
						return;
					}
					// Example: a creative target gets gmCycle 1 from the reset above, so this
					// click switches them to survival. The next click then recomputes 2 and
					// switches them to creative. The refreshed info paper in slot 16 shows the new
					// mode.
					if (gmCycle.get(targetPlayer) == 1) {
						targetPlayer.setGameMode(GameMode.SURVIVAL);
						gmCycle.put(targetPlayer, gmCycle.get(targetPlayer)+1);
						e.getClickedInventory().setItem(16, Items.getInfoPaper(targetPlayer, "gmInfo"));
					} else if (gmCycle.get(targetPlayer) == 2) {
						targetPlayer.setGameMode(GameMode.CREATIVE);
						gmCycle.put(targetPlayer, gmCycle.get(targetPlayer)+1);
						e.getClickedInventory().setItem(16, Items.getInfoPaper(targetPlayer, "gmInfo"));
						((Player) e.getWhoClicked()).updateInventory();
					}
				} else if ((ChatColor.GREEN + "Money").equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
					if (!e.getWhoClicked().hasPermission("guiplayers.transactionsGUI")) {
						Utils.sendNoPermMessage((Player) e.getWhoClicked());
						return;
					}
					Inventories.openTransactionsInventory(targetPlayer, (Player) e.getWhoClicked());
				} else if 	((ChatColor.WHITE + "Freeze Player").equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
					if (!e.getWhoClicked().hasPermission("guiplayers.freeze")) {
						Utils.sendNoPermMessage((Player) e.getWhoClicked());
						return;
					}
					// The same frozenPlayers set is read by MoveListener on each move. Slot 19 is
					// swapped to the unfreeze button so the next click takes the matching branch.
					GuiPlayers.frozenPlayers.add(targetPlayer);
					e.getClickedInventory().setItem(19, Items.unFreezeItem);
					((Player) e.getWhoClicked()).updateInventory();
					targetPlayer.sendMessage(ChatColor.RED + "You have been frozen by " + e.getWhoClicked().getName());
				} else if 	((ChatColor.WHITE + "Unfreeze Player").equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
					if (!e.getWhoClicked().hasPermission("guiplayers.freeze")) {
						Utils.sendNoPermMessage((Player) e.getWhoClicked());
						return;
					}
					GuiPlayers.frozenPlayers.remove(targetPlayer);
					e.getClickedInventory().setItem(19, Items.freezeItem);
					((Player) e.getWhoClicked()).updateInventory();
					targetPlayer.sendMessage(ChatColor.RED + "You have been unfrozen by " + e.getWhoClicked().getName());
				}else if (e.getCurrentItem().isSimilar(Items.withdrawItem)) {
					if (!e.getWhoClicked().hasPermission("guiplayers.transactionsGUI")) {
						Utils.sendNoPermMessage((Player) e.getWhoClicked());
						return;
					}
					// The success message is sent only when withdrawPlayer returns true. The
					// balance book in slot 13 is rebuilt either way from Econ.getPlayerBalance.
					if (Econ.withdrawPlayer(targetPlayer, GuiPlayers.plugin.getConfig().getInt("general.default-withdraw-amount"))) {
						e.getWhoClicked().sendMessage(ChatColor.GREEN + "Successfully removed " + GuiPlayers.plugin.getConfig().getInt("general.default-withdraw-amount") + " " + Econ.getCurrencyName("plural") + " from " + targetPlayer.getName());
					}
					e.getClickedInventory().setItem(13, Utils.makeItem(Material.BOOK, ChatColor.translateAlternateColorCodes('&', "&6&lPlayer's Current Balance: " + Econ.getPlayerBalance(targetPlayer))));
					((Player) e.getWhoClicked()).updateInventory();
				} else if (e.getCurrentItem().isSimilar(Items.depositItem)) {
					if (!e.getWhoClicked().hasPermission("guiplayers.transactionsGUI")) {
						Utils.sendNoPermMessage((Player) e.getWhoClicked());
						return;
					}
					// Unlike withdraw, deposit's result is not checked, so the success message is
					// always sent once the permission passes.
					Econ.depositPlayer(targetPlayer, GuiPlayers.plugin.getConfig().getInt("general.default-deposit-amount"));
					e.getWhoClicked().sendMessage(ChatColor.GREEN + "Successfully added " + GuiPlayers.plugin.getConfig().getInt("general.default-deposit-amount") + " " + Econ.getCurrencyName("plural") + " to " + targetPlayer.getName());
					e.getClickedInventory().setItem(13, Utils.makeItem(Material.BOOK, ChatColor.translateAlternateColorCodes('&', "&6&lPlayer's Current Balance: " + Econ.getPlayerBalance(targetPlayer))));
					((Player) e.getWhoClicked()).updateInventory();
				} else if (e.getCurrentItem().isSimilar(Items.resetBalItem)) {
					if (!e.getWhoClicked().hasPermission("guiplayers.resetBalance")) {
						Utils.sendNoPermMessage((Player) e.getWhoClicked());
						return;
					}
					Inventories.openConfirmInventory(targetPlayer, (Player) e.getWhoClicked(), "balConfirm");
				} else if ((ChatColor.RED + "Remove 100 " + Econ.getCurrencyName("plural")).equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
					if (!e.getWhoClicked().hasPermission("guiplayers.transactionsGUI")) {
						Utils.sendNoPermMessage((Player) e.getWhoClicked());
						return;
					}
					if (Econ.withdrawPlayer(targetPlayer, 100.0)) {
						e.getWhoClicked().sendMessage(ChatColor.GREEN + "Successfully removed 100 " + Econ.getCurrencyName("plural"));
					}
					e.getClickedInventory().setItem(13, Utils.makeItem(Material.BOOK, ChatColor.translateAlternateColorCodes('&', "&6&lPlayer's Current Balance: " + Econ.getPlayerBalance(targetPlayer))));
					((Player) e.getWhoClicked()).updateInventory();
				} else if ((ChatColor.GREEN + "Add 100 " + Econ.getCurrencyName("plural")).equals(e.getCurrentItem().getItemMeta().getDisplayName())) {
					if (!e.getWhoClicked().hasPermission("guiplayers.transactionsGUI")) {
						Utils.sendNoPermMessage((Player) e.getWhoClicked());
						return;
					}
					Econ.depositPlayer(targetPlayer, 100.0);
					e.getWhoClicked().sendMessage(ChatColor.GREEN + "Successfully added 100 " + Econ.getCurrencyName("plural"));
					e.getClickedInventory().setItem(13, Utils.makeItem(Material.BOOK, ChatColor.translateAlternateColorCodes('&', "&6&lPlayer's Current Balance: " + Econ.getPlayerBalance(targetPlayer))));
					((Player) e.getWhoClicked()).updateInventory();
				}
			} else { // Mute and unmute toggle here depending on whether the player is currently muted
				if (!e.getWhoClicked().hasPermission("guiplayers.mute")) {
					Utils.sendNoPermMessage((Player) e.getWhoClicked());
					return;
				}
				// Muting and unmuting toggle on membership in GuiPlayers.mutedPlayers. The button
				// in slot 7 is swapped to show the opposite action.
				if (GuiPlayers.mutedPlayers.contains(targetPlayer)) {
					GuiPlayers.mutedPlayers.remove(targetPlayer);
					e.getWhoClicked().sendMessage(ChatColor.GREEN + targetPlayer.getName()+" has been successfully unmuted!");
					e.getClickedInventory().setItem(7, Items.muteItem);
					((Player) e.getWhoClicked()).updateInventory();
				} else {
					GuiPlayers.mutedPlayers.add(targetPlayer);
					e.getWhoClicked().sendMessage(ChatColor.GREEN + targetPlayer.getDisplayName()+" has been successfully muted!");
					e.getClickedInventory().setItem(7, Items.unMuteItem);
					((Player) e.getWhoClicked()).updateInventory();
				}
			} if (e.getInventory().getName().equals(ChatColor.GREEN + "OP Confirmation")) {
				e.setCancelled(true);
				if (e.getCurrentItem().isSimilar(Items.confirmItem)) {
					// The target is recovered from word 3 of the slot 4 item's display name, so
					// openConfirmInventory must place the name there. Utils.getOnlinePlayer then
					// resolves it.
					String targetPlayerString2 = Utils.getWord(e.getInventory().getItem(4).getItemMeta().getDisplayName(), 3);
					Utils.getOnlinePlayer(targetPlayerString2).setOp(true);
					e.getWhoClicked().closeInventory();
					e.getWhoClicked().sendMessage(ChatColor.GREEN + targetPlayerString2 + " has been successfully opped!");
				} else if (e.getCurrentItem().isSimilar(Items.denyItem)) {
					e.getWhoClicked().closeInventory();
				}
			} if (e.getInventory().getName().equals(ChatColor.GREEN + "Reset Balance Confirmation")) {
				e.setCancelled(true);
				if (e.getCurrentItem().isSimilar(Items.confirmEconItem)) {
					String targetPlayerString2 = Utils.getWord(e.getInventory().getItem(4).getItemMeta().getDisplayName(), 3);
					Econ.resetPlayerBal(Utils.getOnlinePlayer(targetPlayerString2));
					e.getWhoClicked().sendMessage(ChatColor.GREEN + targetPlayerString2 + "'s balance has been reset." );
					e.getWhoClicked().closeInventory();
				} else if (e.getCurrentItem().isSimilar(Items.denyItem)) {
					e.getWhoClicked().closeInventory();
				}
			}
		} else { return; }
	}
}
