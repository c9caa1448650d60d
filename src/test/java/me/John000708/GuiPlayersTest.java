/*
 * End-to-end tests that load the plug-in from plugin.yml, drive it with typed lines such as join,
 * cmd, click, chat, move and show, and then search the printed text. Most start from manage, click
 * the slot of one action, and check both the messages and the state that show prints afterwards.
 */
package me.John000708;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.John000708.Utilities.Econ;
import me.John000708.Utilities.Inventories;
import me.John000708.Utilities.Items;
import me.John000708.Utilities.Utils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// Each test loads the plug-in on the stand-in server and plays the players with its typed lines.
class GuiPlayersTest {
	@TempDir
	File dir;

	/**
	 * Reset by each play but not by then, so then returns everything printed since the last play
	 * began.
	 */
	private ByteArrayOutputStream printed;

	private String play(String... lines) throws Exception {
		printed = new ByteArrayOutputStream();
		// Makes a new Server and points Bukkit at it, so players, bans, ops and balances start
		// empty each time.
		Server.load(dir, new PrintStream(printed, true, "UTF-8"));
		return then(lines);
	}

	// Plays more lines on the server of the last play, and gives all it printed.
	private String then(String... lines) throws Exception {
		for (String line : lines) {
			Bukkit.getServer().run(line);
		}
		return printed.toString("UTF-8");
	}

	// An operator, Admin, opens "Managing Bob" and plays the lines after that.
	private String manage(String... lines) throws Exception {
		// Players appear in join order, so Bob's head fills slot 1 of the online list and the last
		// click opens his menu; his join level 5 later shows on the experience bottle.
		List<String> all = new ArrayList<String>(Arrays.asList("join Admin", "op Admin", "join Bob 5", "cmd Admin guiplayers", "click Admin 1"));
		all.addAll(Arrays.asList(lines));
		return play(all.toArray(new String[0]));
	}

	private static void assertHas(String out, String... parts) {
		for (String part : parts) {
			assertTrue(out.contains(part), part + " missing from:\n" + out);
		}
	}

	@Test
	void enable() throws Exception {
		play();
		assertTrue(new File(dir, "plugins/GuiPlayers/config.yml").isFile());
		// True because load registers the in-memory economy before onEnable looks it up.
		assertTrue(GuiPlayers.isVaultEnabled);
		assertEquals("§cRemove 10 Dollars", Items.withdrawItem.getItemMeta().getDisplayName());
	}

	@Test
	void listOnlinePlayers() throws Exception {
		assertHas(play("join Admin", "join Bob", "cmd Admin guiplayers"), "[Admin] window §6Online Players",
				"[Admin]   0: SKULL_ITEM:3 §aAdmin", "[Admin]   1: SKULL_ITEM:3 §aBob");
	}

	@Test
	void mainMenuGrowsByNinePlayers() throws Exception {
		// Each pair is players online and expected menu size: the count rounded up to a multiple
		// of nine, so 10 gives 18 and 19 gives 27, but 55 is held to 54.
		int[][] sizes = {{9, 9}, {10, 18}, {18, 18}, {19, 27}, {28, 36}, {55, 54}};
		for (int[] size : sizes) {
			List<String> lines = new ArrayList<String>();
			for (int i = 0; i < size[0]; i++) {
				lines.add("join P" + i);
			}
			lines.add("cmd P0 guiplayers");
			assertHas(play(lines.toArray(new String[0])), "[P0] window §6Online Players");
			assertEquals(size[1], Inventories.mainInventory.getSize(), size[0] + " players");
		}
	}

	@Test
	void managePlayer() throws Exception {
		// Bob's balance reads 0.0 because the fresh economy starts every player at 0.
		assertHas(manage(), "[Admin] window §5Managing Bob", "   0: STAINED_GLASS_PANE:9", "   1: BARRIER:0 §4Ban Player",
				"   4: BLAZE_POWDER:0 §cKick Player", "   7: SLIME_BALL:0 §6Mute Player", "   10: GOLDEN_APPLE:0 §2Op Player",
				"   13: BOOK:0 §aMoney [Bob has 0.0 Dollars]", "   16: PAPER:0 §7Current gamemode: SURVIVAL",
				"   19: SNOW_BALL:0 §fFreeze Player", "   22: EXP_BOTTLE:0 §eBob has 5 levels.");
	}

	@Test
	void ban() throws Exception {
		// Bob's rejoin is refused, so the ban outlives the kick that came with it.
		assertHas(manage("click Admin 1", "join Bob"), "[Bob] kicked: §cYou have been banned by Admin.",
				"[Admin] §cYou have banned Bob.", "Bob is banned from this server");
	}

	@Test
	void kick() throws Exception {
		// 'offline, op' matches only when no ', banned' is printed between them, so this also
		// proves a kick bans nobody.
		assertHas(manage("click Admin 4", "show Bob"), "[Bob] kicked: §cAdmin has kicked you.", "Bob: offline, op");
	}

	@Test
	void muteAndUnmute() throws Exception {
		// Slot 7 toggles: while Bob is muted its slime ball turns into magma cream and 'hi'
		// reaches no one, and after the second click 'back' reaches Admin.
		String out = manage("click Admin 7", "chat Bob hi", "click Admin 7", "chat Bob back");
		assertHas(out, "[Admin] §aBob has been successfully muted!", "   7: MAGMA_CREAM:0 §6Unmute Player", "[Bob] §cYou are muted.",
				"[Admin] §aBob has been successfully unmuted!", "[Admin] <Bob> back");
		assertFalse(out.contains("<Bob> hi"));
	}

	@Test
	void opWithConfirmation() throws Exception {
		// Slot 10 opens a confirmation: slot 8 declines, closing the window so Admin shows none
		// and Bob stays non-op, then slot 0 accepts, closing the window before the op message.
		assertHas(manage("click Admin 10", "click Admin 8", "show Admin", "show Bob", "cmd Admin guiplayers", "click Admin 1",
				"click Admin 10", "click Admin 0", "show Bob"), "[Admin] window §aOP Confirmation", "   4: PAPER:0 §7Target Player: Bob",
				"Admin: online, op true, SURVIVAL, level 0, at 0.0 0.0 0.0, window none", "Bob: online, op false",
				"[Admin] window closed\n[Admin] §aBob has been successfully opped!", "Bob: online, op true");
	}

	@Test
	void deop() throws Exception {
		// An already opped Bob is deopped by one click on slot 10, with no confirmation step.
		assertHas(manage("op Bob", "cmd Admin guiplayers", "click Admin 1", "click Admin 10", "show Bob"),
				"[Admin] §aBob has been successfully deopped!", "   10: GOLDEN_APPLE:0 §2Op Player", "Bob: online, op false");
	}

	// Adventure is no step of the toggle, so the paper leaves it.
	@Test
	void gamemodeTogglesBothWays() throws Exception {
		assertHas(manage("click Admin 16", "show Bob", "click Admin 16", "show Bob"), "   16: PAPER:0 §7Current gamemode: CREATIVE",
				"Bob: online, op false, CREATIVE", "Bob: online, op false, SURVIVAL");
		// A fresh play, so Bob's mode can be set to adventure directly before the menu opens.
		play("join Admin", "op Admin", "join Bob");
		Bukkit.getPlayer("Bob").setGameMode(GameMode.ADVENTURE);
		String out = then("cmd Admin guiplayers", "click Admin 1", "click Admin 16", "show Bob");
		assertHas(out, "Bob: online, op false, ADVENTURE");
		assertFalse(out.contains("could not pass"), out);
	}

	@Test
	void freezeAndUnfreeze() throws Exception {
		// While Bob is frozen the move to 1 2 3 is undone and he stays at the origin; after the
		// second click on slot 19 the same move sticks.
		assertHas(manage("click Admin 19", "move Bob 1 2 3", "show Bob", "click Admin 19", "move Bob 1 2 3", "show Bob"),
				"[Bob] §cYou have been frozen by Admin", "at 0.0 0.0 0.0", "[Bob] §cYou have been unfrozen by Admin", "at 1.0 2.0 3.0");
	}

	@Test
	void moneyMenuOpensBeforeTheAdmin() throws Exception {
		String out = manage("click Admin 13");
		assertHas(out, "[Admin]   13: BOOK:0 §6§lPlayer's Current Balance: 0.0", "[Admin]   11: GOLD_INGOT:0 §cRemove 10 Dollars");
		assertFalse(out.contains("[Bob] window"));
	}

	// The last withdrawal is past the balance, which stays.
	@Test
	void withdrawAndDeposit() throws Exception {
		// Balances run 10, 110, 100, 0 and 10 over the clicks; the in-memory economy refuses a
		// withdrawal larger than the balance, so show Bob still gives 10.0.
		assertHas(manage("click Admin 13", "click Admin 15", "click Admin 17", "click Admin 11", "click Admin 9", "click Admin 15",
				"click Admin 9", "show Bob"), "[Admin] §aSuccessfully added 10 Dollars to Bob", "Current Balance: 110.0",
				"[Admin] §aSuccessfully removed 10 Dollars from Bob", "Current Balance: 100.0", "Current Balance: 0.0",
				"Current Balance: 10.0", "balance 10.0");
	}

	@Test
	void resetBalance() throws Exception {
		// Slot 17 raises Bob to 100; slot 8 declines the reset and keeps 100, while slot 0
		// accepts, printing the reset message before the window closes, the reverse of the op
		// order.
		assertHas(manage("click Admin 13", "click Admin 17", "click Admin 22", "click Admin 8", "show Admin", "show Bob",
				"cmd Admin guiplayers", "click Admin 1", "click Admin 13", "click Admin 22", "click Admin 0", "show Bob"),
				"[Admin] window §aReset Balance Confirmation", "Admin: online, op true, SURVIVAL, level 0, at 0.0 0.0 0.0, window none",
				"balance 100.0", "[Admin] §aBob's balance has been reset.\n[Admin] window closed", "balance 0.0");
	}

	@Test
	void noPermission() throws Exception {
		String out = play("join Admin", "join Bob", "cmd Admin guiplayers", "click Admin 1", "click Admin 1", "click Admin 4",
				"click Admin 7", "click Admin 10", "click Admin 16", "click Admin 19", "click Admin 13",
				"perm Admin guiplayers.transactionsGUI", "click Admin 13", "click Admin 22", "show Bob");
		// Admin is no operator: the seven action clicks, then the reset after gaining only the
		// transactions node, give eight refusals; split with limit -1 keeps a trailing empty
		// piece, so pieces minus one is the exact count.
		assertEquals(8, out.split("\\[Admin\\] §cYou do not have permission to do that!", -1).length - 1, out);
		assertHas(out, "Bob: online, op false, SURVIVAL", "balance 0.0");
		assertFalse(out.contains("Confirmation"));
	}

	@Test
	void menusAreReadOnly() throws Exception {
		// Player.click prints 'took' only for an uncancelled click on a real item, so its absence
		// proves no item left any of these menus.
		assertFalse(manage("click Admin 0", "click Admin 13", "click Admin 0", "click Admin 22", "click Admin 4", "click Admin 8",
				"cmd Admin guiplayers", "click Admin 0").contains(" took "));
	}

	// An item with no name, in a chest that is no menu, is taken as usual.
	@Test
	void plainChestsAreLeftAlone() throws Exception {
		play("join Steve");
		// A chest the plug-in never built, whose click its listener must neither cancel nor fail
		// on.
		Inventory chest = Bukkit.createInventory(null, 27, "Chest");
		chest.setItem(0, new ItemStack(Material.BOOK));
		Bukkit.getPlayer("Steve").openInventory(chest);
		String out = then("click Steve 0");
		assertHas(out, "[Steve] took BOOK:0 null from slot 0");
		assertFalse(out.contains("could not pass"), out);
	}

	@Test
	void getWordCountsFromOne() throws Exception {
		play();
		// Positions count from 1 and words are split on single spaces, so a double space yields an
		// empty word, and a position past the end gives an empty string.
		assertEquals("b", Utils.getWord("a b c", 2));
		assertEquals("", Utils.getWord("a  b", 2));
		assertEquals("", Utils.getWord("a b", 3));
	}

	@Test
	void currencyNames() throws Exception {
		play();
		assertEquals("Dollar", Econ.getCurrencyName("singular"));
		assertEquals("Dollars", Econ.getCurrencyName("plural"));
		// Any kind other than singular or plural gives null.
		assertNull(Econ.getCurrencyName("other"));
	}
}
