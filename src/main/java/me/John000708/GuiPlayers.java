/*
 * Bukkit plug-in entry point: onEnable stores the instance statically, writes the default config,
 * looks up an economy provider, builds the menu items and registers the inventory, move and chat
 * listeners. Static fields let those listeners and helpers reach the plug-in, the economy and the
 * muted and frozen lists without a reference. Any command routed here opens the online players
 * menu for a player sender.
 */
package me.John000708;

import java.util.ArrayList;
import java.util.List;

import me.John000708.Listeners.ChatListener;
import me.John000708.Listeners.InventoryListener;
import me.John000708.Listeners.MoveListener;
import me.John000708.Utilities.Inventories;
import me.John000708.Utilities.Items;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class GuiPlayers extends JavaPlugin
{
    public static GuiPlayers plugin;
    public static Economy econ;
    public static boolean isVaultEnabled;
    public static List<Player> frozenPlayers = new ArrayList<Player>();
    public static List<Player> mutedPlayers = new ArrayList<Player>();

    @Override
    public void onEnable()
    {
        plugin = this;
        saveDefaultConfig();
        //Hook into Vault's economy, which the items need for the currency name.
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        // If no plug-in has registered an economy, econ stays null and isVaultEnabled false.
        econ = rsp == null ? null : rsp.getProvider();
        isVaultEnabled = econ != null;
        Items.setupItems();
        getServer().getPluginManager().registerEvents(new InventoryListener(), this);
        getServer().getPluginManager().registerEvents(new MoveListener(), this);
        getServer().getPluginManager().registerEvents(new ChatListener(), this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args)
    {
        //Open the online players menu for the player who typed /guiplayers.
        if (sender instanceof Player)
        {
            Inventories.openMainInventory((Player) sender);
        }
        // Returns true for every sender, so Bukkit never shows a usage message; a console sender
        // just gets nothing.
        return true;
    }
}
