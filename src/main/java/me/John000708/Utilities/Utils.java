package me.John000708.Utilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.John000708.GuiPlayers;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Utils
{
    public static FileConfiguration config = GuiPlayers.plugin.getConfig();

    /**
     * wordNumber counts from 1, so getWord("a b c", 2) gives "b". Splitting on single spaces turns
     * each extra space into an empty word. A number past the word count, as for a one-word
     * chest title, gives an empty word, and one below 1 throws ArrayIndexOutOfBoundsException.
     */
    public static String getWord(String words, int wordNumber)
    {
        String[] parts = words.split(" ");
        return wordNumber <= parts.length ? parts[wordNumber-1] : "";
    }

    public static void sendNoPermMessage(Player p)
    {
        // The text comes from messages.no-perm in the config, with & colour codes turned into real
        // colours.
        p.sendMessage(ChatColor.translateAlternateColorCodes('&',config.getString("messages.no-perm")));
    }

    public static Player getOnlinePlayer(String player)
    {
        // Bukkit returns null when no online player matches.
        return Bukkit.getPlayer(player);
    }
    //Create an itemstack, set it's meta and return the ItemStack.
    //{LINE1,LINE2,LINE3,LINE4}
    public static ItemStack makeItem(Material material, String displayname, String[] lores)
    {
        List<String> lore = new ArrayList<String>();
        ItemStack itemStack = new ItemStack(material);
        ItemMeta meta = itemStack.getItemMeta();

        meta.setDisplayName(displayname);
        // Array order becomes lore line order, top to bottom.
        meta.setLore(Arrays.asList(lores));
        itemStack.setItemMeta(meta);
        return itemStack;
    }
    //Create an itemstack, set it's meta and return the ItemStack.
    //{LINE1,LINE2,LINE3,LINE4}
    public static ItemStack makeItem(Material material, int byteInt, String displayname, String[] lores)
    {
        // The value passes through byte first, so only its low 8 bits count: 300 becomes 44 and
        // 200 becomes -56.
        ItemStack itemStack = new ItemStack(material, 1, (short) (byte) byteInt);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(displayname);
        meta.setLore(Arrays.asList(lores));
        itemStack.setItemMeta(meta);
        return itemStack;
    }
    //Create an itemstack, set it's meta and return the ItemStack.
    public static ItemStack makeItem(Material material, String displayname)
    {
        ItemStack itemStack = new ItemStack(material);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(displayname);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
    //Create an itemstack, set it's meta and return the ItemStack.
    public static ItemStack makeItem(Material material, int byteInt, String displayname)
    {
        ItemStack itemStack = new ItemStack(material, 1, (short) (byte) byteInt);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(displayname);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
    //Create an itemstack with the given data value, set it's meta and return the ItemStack.
    public static ItemStack makeItem(Material material, String displayname, byte data)
    {
        // The byte widens to short and keeps its sign.
        ItemStack itemStack = new ItemStack(material, 1, data);
        ItemMeta meta = itemStack.getItemMeta();
        meta.setDisplayName(displayname);
        itemStack.setItemMeta(meta);
        return itemStack;
    }
}
