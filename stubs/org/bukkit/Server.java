// Stand-in for a Minecraft server running the plug-in, since none can be had here. It loads the plug-in from its
// plugin.yml, with an in-memory economy standing in for Vault and an economy plug-in, and then lets typed lines play
// the players (see the README). Everything the players get is printed.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;
import net.milkbowl.vault.economy.EconomyResponse.ResponseType;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final MemoryEconomy economy = new MemoryEconomy();
	private final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final Set<String> banned = new HashSet<String>();
	private Map<String, ?> commands;
	private JavaPlugin plugin;

	private Server(PrintStream out) {
		this.out = out;
	}

	// Reads plugin.yml, creates its main class with the data folder plugins/<name>/ under dir and enables it.
	public static Server load(File dir, PrintStream out) throws Exception {
		Server server = new Server(out);
		Bukkit.setServer(server);
		server.servicesManager.register(Economy.class, server.economy);
		// Reads plugin.yml from the classpath, where a real server reads it from the plug-in's
		// jar.
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		server.commands = (Map<String, ?>) description.get("commands");
		server.plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		server.plugin.init(server, new File(dir, "plugins/" + description.get("name")));
		server.plugin.onEnable();
		return server;
	}

	public static void main(String[] args) throws Exception {
		Server server = load(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.run(line);
		}
	}

	// One action: join, op, perm, cmd, click, chat, move or show, as the README tells.
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		String rest = words.length > 2 ? line.trim().split("\\s+", 3)[2] : "";
		try {
			if (words[0].equals("join") && words.length <= 3) {
				join(words[1], words.length == 3 ? Integer.parseInt(words[2]) : 0);
				return;
			}
			Player player = players.get(words[1].toLowerCase());
			if (words[0].equals("show") && words.length == 2 && player != null) {
				print(player + ", balance " + economy.getBalance(player));
			} else if (player == null || !player.isOnline()) {
				print(words[1] + " is not online");
			} else if (words[0].equals("op") && words.length == 2) {
				player.setOp(true);
			} else if (words[0].equals("perm") && words.length == 3) {
				player.addPermission(words[2]);
			} else if (words[0].equals("cmd") && words.length >= 3) {
				String[] command = rest.split("\\s+");
				if (commands.containsKey(command[0])) {
					String[] args = new String[command.length - 1];
					System.arraycopy(command, 1, args, 0, args.length);
					plugin.onCommand(player, new Command(command[0]), command[0], args);
				} else {
					player.sendMessage("Unknown command. Type \"/help\" for help.");
				}
			} else if (words[0].equals("click") && words.length == 3 && player.getOpenInventory() != null) {
				player.click(Integer.parseInt(words[2]));
			} else if (words[0].equals("click") && words.length == 3) {
				print(words[1] + " has no window open");
			} else if (words[0].equals("chat") && words.length >= 3) {
				player.chat(rest);
			} else if (words[0].equals("move") && words.length == 5) {
				player.walk(new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
			} else {
				print("can't read: " + line);
			}
		} catch (RuntimeException e) {
			print("can't read: " + line + " (" + e + ")");
		}
	}

	private void join(String name, int level) {
		if (isBanned(name)) {
			print(name + " is banned from this server");
		} else if (getPlayer(name) != null) {
			print(name + " is online already");
		} else {
			players.put(name.toLowerCase(), new Player(name, level));
			print(name + " joined");
		}
	}

	public void print(String line) {
		out.println(line);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	/**
	 * Matches only the whole name, ignoring case; Bukkit's getPlayer also finds a player by the
	 * start of the name.
	 */
	public Player getPlayer(String name) {
		Player player = players.get(name.toLowerCase());
		return player != null && player.isOnline() ? player : null;
	}

	public List<Player> getOnlinePlayers() {
		List<Player> online = new ArrayList<Player>();
		for (Player player : players.values()) {
			if (player.isOnline()) {
				online.add(player);
			}
		}
		return online;
	}

	public boolean isBanned(String name) {
		return banned.contains(name.toLowerCase());
	}

	public void setBanned(String name, boolean ban) {
		if (ban) {
			banned.add(name.toLowerCase());
		} else {
			banned.remove(name.toLowerCase());
		}
	}

	// Balances start at 0; a withdrawal past the balance, or of a negative amount, is refused.
	private static class MemoryEconomy implements Economy {
		private final Map<Player, Double> balances = new HashMap<Player, Double>();

		public double getBalance(Player player) {
			return balances.containsKey(player) ? balances.get(player) : 0;
		}

		public EconomyResponse depositPlayer(Player player, double amount) {
			balances.put(player, getBalance(player) + amount);
			return new EconomyResponse(ResponseType.SUCCESS);
		}

		public EconomyResponse withdrawPlayer(Player player, double amount) {
			if (amount < 0 || amount > getBalance(player)) {
				return new EconomyResponse(ResponseType.FAILURE);
			}
			return depositPlayer(player, -amount);
		}

		public String currencyNameSingular() {
			return "Dollar";
		}

		public String currencyNamePlural() {
			return "Dollars";
		}
	}
}
