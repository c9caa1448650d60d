package me.John000708.Utilities;

import me.John000708.GuiPlayers;

import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Shared menu items, all null until setupItems runs. It must run before any menu opens and after
 * GuiPlayers.econ is set, since the labels ask it for the currency name.
 */
public class Items
{
    public static ItemStack kickItem;
    public static ItemStack banItem;
    public static ItemStack unMuteItem;
    public static ItemStack muteItem;
    public static ItemStack opItem;
    public static ItemStack moneyItem;
    public static ItemStack withdrawItem;
    public static ItemStack hundredWithdrawItem;
    public static ItemStack depositItem;
    public static ItemStack hundredDepositItem;
    public static ItemStack resetBalItem;
    public static ItemStack confirmItem;
    public static ItemStack confirmEconItem;
    public static ItemStack denyItem;
    public static ItemStack paperInfoItem;
    public static ItemStack freezeItem;
    public static ItemStack unFreezeItem;
    public static ItemStack xpItem;
    public static ItemStack surroundItem;


    public static void setupItems()
    {
        //Declare all the items and their display names, because their display name will stay the same.
        kickItem = Utils.makeItem(Material.BLAZE_POWDER, ChatColor.RED + "Kick Player");
        banItem = Utils.makeItem(Material.BARRIER, ChatColor.DARK_RED + "Ban Player");
        muteItem = Utils.makeItem(Material.SLIME_BALL, ChatColor.GOLD + "Mute Player");
        unMuteItem = Utils.makeItem(Material.MAGMA_CREAM, ChatColor.GOLD + "Unmute Player");
        // This lore speaks of op, so confirmItem belongs to the op dialog; the balance dialog has
        // its own confirmEconItem.
        String[] lores = {"Are you sure you want to give op to a player?", "Never give op to anyone you do not trust!"};
        confirmItem = Utils.makeItem(Material.EMERALD_BLOCK, ChatColor.GREEN + "" + ChatColor.BOLD + "Confirm", lores);
        denyItem = Utils.makeItem(Material.REDSTONE_BLOCK, ChatColor.RED + "" + ChatColor.BOLD + "Deny");
        freezeItem = Utils.makeItem(Material.SNOW_BALL, ChatColor.WHITE + "Freeze Player");
        unFreezeItem = Utils.makeItem(Material.SNOW_BALL, ChatColor.WHITE + "Unfreeze Player");
        // Both freeze items are plain snowballs, and the enchantment adds a glint that tells the
        // unfreeze one apart. addUnsafeEnchantment accepts level 10, above the enchantment's
        // normal limit.
        unFreezeItem.addUnsafeEnchantment(Enchantment.ARROW_INFINITE,10);

        // Amounts are read from config only here, so the labels keep their old values after a
        // config change until setupItems runs again. A missing key reads as 0.
        withdrawItem = Utils.makeItem(Material.GOLD_INGOT,
                ChatColor.RED + "Remove " + GuiPlayers.plugin.getConfig().getInt("general.default-withdraw-amount") +
                        " " + Econ.getCurrencyName("plural"));
        // The 100 is fixed text, not taken from config.
        hundredWithdrawItem = Utils.makeItem(Material.DIAMOND, ChatColor.RED + "Remove 100 " + Econ.getCurrencyName("plural"));
        depositItem = Utils.makeItem(Material.GOLD_INGOT, ChatColor.GREEN + "Add " +
                GuiPlayers.plugin.getConfig().getInt("general.default-deposit-amount") + " " + Econ.getCurrencyName("plural"));
        hundredDepositItem = Utils.makeItem(Material.DIAMOND, ChatColor.GREEN + "Add 100 " + Econ.getCurrencyName("plural"));
        resetBalItem = Utils.makeItem(Material.BARRIER, ChatColor.translateAlternateColorCodes('&', "&4&lReset Balance"));
        // The cyan dye data value colours the filler pane. Its name is a single space, so hovering
        // shows no visible text.
        surroundItem = Utils.makeItem(Material.STAINED_GLASS_PANE, " ", DyeColor.CYAN.getData());
        String[] econLores = {"You are about to reset a player's balance to 0", "If you are sure you want to do this, click" +
                ChatColor.translateAlternateColorCodes('&', " &2&lConfirm.")};
        confirmEconItem = Utils.makeItem(Material.EMERALD_BLOCK, ChatColor.translateAlternateColorCodes('&', "&2&lConfirm"), econLores);

        //If Vault is enabled, then define a new itemstack that shows the player's money.
        if (GuiPlayers.isVaultEnabled)
        {
            moneyItem = Utils.makeItem(Material.BOOK, ChatColor.GREEN + "Player's Money");
        }
    }
    //Dynamic item based on what you're doing.
    public static ItemStack getInfoPaper(Player targetPlayer, String reason)
    {
        //If the reason given tells the user this is a OPInfo, then create the rest of the item as that chose the paper would be about Opping the player.
        if(reason.equalsIgnoreCase("opInfo"))
        {
            // reason is matched ignoring case, and an unknown reason returns null. Each call
            // replaces paperInfoItem with a new stack.
            String[] lores = {"Target Player: " + targetPlayer.getName() + " is going to be", "opped if you click,", ChatColor.translateAlternateColorCodes('&',"&2 &lConfirm.")};
            paperInfoItem = Utils.makeItem(Material.PAPER, ChatColor.GRAY + "Target Player: " + targetPlayer.getName(), lores);
            return paperInfoItem;
        }
        //If the reason given tells the user this is a GMInfo, then create the rest of the item as that chose the paper would be about gamemodes.
        if(reason.equalsIgnoreCase("gmInfo"))
        {
            String gamemode = targetPlayer.getGameMode().toString();
            String[] lores = {"Click to change this player's gamemode."};
            paperInfoItem = Utils.makeItem(Material.PAPER, ChatColor.GRAY + "Current gamemode: " + gamemode,lores);
            return paperInfoItem;
        }
        //Return null if the reason is invalid.
        return null;

    }
    //Dynamic item based on what you're doing.
    public static ItemStack getOpItem(String reason)
    {
        //If the player is oped, then give the user a deop item.
        if (reason.equalsIgnoreCase("oped"))
        {
            // Data value 1 makes the deop apple a different variant from the plain op apple.
            opItem = Utils.makeItem(Material.GOLDEN_APPLE, 1, ChatColor.RED + "Deop Player");
            return opItem;

        }
        //Else if the user is not oped, then give him/her an opItem.
        if (reason.equalsIgnoreCase("op"))
        {
            opItem = Utils.makeItem(Material.GOLDEN_APPLE, ChatColor.DARK_GREEN + "Op Player");
            return opItem;
        }
        //Return null if reason is invalid.
        return null;
    }
}
