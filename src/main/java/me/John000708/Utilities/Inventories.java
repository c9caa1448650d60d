package me.John000708.Utilities;

import me.John000708.GuiPlayers;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

/**
 * Builds and opens the plugin's chest menus. Each open replaces the matching static field, so a
 * field always holds the most recently built menu, shared by every viewer.
 */
public class Inventories
{
    public static FileConfiguration config = GuiPlayers.plugin.getConfig();
    public static Inventory mainInventory;
    public static Inventory playerManageInventory;
    public static Inventory confirmInventory;
    public static Inventory transactionInventory;
    private static int count = 0;


    /**
     * count is static, so it is reset before each build. Heads then fill slots 0, 1, 2 and on in
     * iteration order. The size checks run in sequence and later ones overwrite earlier ones: 5
     * players give 9 slots, 12 give 18 and 20 give 27, and each 9 more add a row up to a chest's
     * 54 slots, which hold the first 54 heads. Data value 3 on SKULL_ITEM is the player head
     * variant.
     */
    public static void openMainInventory(Player p)
    {
        //Reset the count, so the skulls are placed correctly.
        count = 0;

        //Depending on the amount of players that are online pick the best inventory size and create an inventory with the size.
        if (Bukkit.getOnlinePlayers().size() <= 9)
        {
            mainInventory = Bukkit.createInventory(null, 9, ChatColor.GOLD + "Online Players");
        }
        if (Bukkit.getOnlinePlayers().size() > 9)
        {
            mainInventory = Bukkit.createInventory(null, 18, ChatColor.GOLD + "Online Players");
        }
        if (Bukkit.getOnlinePlayers().size() > 18)
        {
            mainInventory = Bukkit.createInventory(null, Math.min(54, (Bukkit.getOnlinePlayers().size() + 8) / 9 * 9), ChatColor.GOLD + "Online Players");
        }
        //Create a new itemstack and make it a player skull.
        ItemStack skull = new ItemStack(Material.SKULL_ITEM, 1, (short) 3);
        //Get the item meta that we just changed and cast it to SkullMeta, since skulls have a different kind of item meta.
        SkullMeta skullMeta = (SkullMeta) skull.getItemMeta();

        //For every player in the game add a skull into the inventory, starting from 0 and going up on every iteration.
        for (Player onlinePlayer : Bukkit.getOnlinePlayers())
        {
            //A full chest has no slot for the rest.
            if (count == mainInventory.getSize())
            {
                break;
            }
            //Define the owner of the skull, and set the itemMeta to the skullmeta I edited.
            skullMeta.setOwner(onlinePlayer.getName());
            // One stack and one meta are reused for every player, so the owner and name are set
            // again before each slot is filled.
            skullMeta.setDisplayName(ChatColor.GREEN + onlinePlayer.getName());
            skull.setItemMeta(skullMeta);
            mainInventory.setItem(count, skull);
            count++;
        }
        //Open the inventory.
        p.openInventory(mainInventory);
    }

    public static void openManageInventory(SkullMeta skullMeta, Player p)
    {
        //Get the owner of the skull and get the player based off of that.
        Player targetPlayer = skullMeta.getOwner() == null ? null : Utils.getOnlinePlayer(skullMeta.getOwner());
        //A head with no owner, or of a player who has left, opens nothing.
        if (targetPlayer == null)
        {
            return;
        }
        // The target comes only from the skull owner's name, so that player must be online. Layout
        // on the 3x9 grid: ban, kick and mute go in slots 1, 4 and 7; op, money and info in 10, 13
        // and 16; freeze and level in 19 and 22.
        playerManageInventory = Bukkit.createInventory(null, 27, ChatColor.DARK_PURPLE + "Managing " + targetPlayer.getName());
        //Add the initial items into the inventory.

        playerManageInventory.setItem(1,Items.banItem);
        playerManageInventory.setItem(4,Items.kickItem);

        // The mute, op and freeze items each show the action that reverses the target's current
        // state.
        if(GuiPlayers.mutedPlayers.contains(targetPlayer))
        {
            playerManageInventory.setItem(7,Items.unMuteItem);
        }
        else
        {
            playerManageInventory.setItem(7,Items.muteItem);
        }
        //If the player is op, then change the op item, else add the normal op item.
        if (targetPlayer.isOp())
        {
            playerManageInventory.setItem(10, Items.getOpItem("oped"));
        }
        else if (!targetPlayer.isOp())
        {
            playerManageInventory.setItem(10, Items.getOpItem("op"));
        }
        //Do the same for the freeze item.
        if (GuiPlayers.frozenPlayers.contains(targetPlayer))
        {
            playerManageInventory.setItem(19, Items.unFreezeItem);
        }
        else if (!GuiPlayers.frozenPlayers.contains(targetPlayer))
        {
            playerManageInventory.setItem(19, Items.freezeItem);
        }
        //Add a paper to the inventory that will tell the player the selected player's info and let's you gamemode the
        //player by clicking on it.
        playerManageInventory.setItem(16, Items.getInfoPaper(targetPlayer,"gmInfo"));

        playerManageInventory.setItem(22,
                Utils.makeItem(Material.EXP_BOTTLE,
                        ChatColor.YELLOW + targetPlayer.getName() + " has " + targetPlayer.getLevel() + " levels."));

        //Add the money item.
        String[] lores = {targetPlayer.getName() + " has " + Econ.getPlayerBalance(targetPlayer) + " " + Econ.getCurrencyName("plural")};
        // The balance is a double joined as text, so 250 shows as "250.0" followed by the plural
        // currency name.
        playerManageInventory.setItem(13,Utils.makeItem(Material.BOOK ,ChatColor.GREEN + "Money",lores));
        //Fill the inventory with an item that is wallpaper or placeholder.
        for (int i = 0; i < 27; i++)
        {
            // This runs after every real item is placed, so only empty slots get the placeholder
            // and all 27 slots end up filled.
            if(playerManageInventory.getItem(i) == null)
            {
                playerManageInventory.setItem(i,Items.surroundItem);
            }
        }
        //Open the player's inventory.
        p.openInventory(playerManageInventory);
    }

    /**
     * Shows targetPlayer's balance to p, who sees this menu. Its title matches the manage menu's
     * "Managing <name>".
     */
    public static void openTransactionsInventory(Player targetPlayer, Player p)
    {
        //Create an inventory that has the name of "Managing <PlayerName>"
        transactionInventory = Bukkit.createInventory(null, 27, ChatColor.DARK_PURPLE + "Managing " + targetPlayer.getName());
        //Add the items on launch.
        transactionInventory.setItem(13, Utils.makeItem(Material.BOOK,
                ChatColor.translateAlternateColorCodes('&', "&6&lPlayer's Current Balance: " + Econ.getPlayerBalance(targetPlayer))));
        // The balance book sits in the centre at slot 13. Withdraw buttons are to its left (11,
        // then 9 for 100), deposit buttons to its right (15, then 17 for 100), and reset is below
        // at 22.
        transactionInventory.setItem(11, Items.withdrawItem);
        transactionInventory.setItem(9, Items.hundredWithdrawItem);
        transactionInventory.setItem(15, Items.depositItem);
        transactionInventory.setItem(17, Items.hundredDepositItem);
        transactionInventory.setItem(22, Items.resetBalItem);
        //Fill out the blank spaces.
        for (int i = 0; i < 27; i++)
        {
            if (transactionInventory.getItem(i) == null)
            {
                transactionInventory.setItem(i, Items.surroundItem);
            }
        }
        //Open the inventory for the viewer.
        p.openInventory(transactionInventory);
    }

    /**
     * reason picks the dialog, "opConfirm" or "balConfirm", and any other value opens nothing.
     * Both dialogs put confirm at slot 0, deny at 8 and target details at 4.
     */
    public static void openConfirmInventory(Player targetPlayer, Player p, String reason)
    {
        if (reason.equals("opConfirm"))
        {
            //Create an inventory, add the proper items.
            confirmInventory = Bukkit.createInventory(null, 9, ChatColor.GREEN + "OP Confirmation");
            confirmInventory.setItem(0, Items.confirmItem);
            confirmInventory.setItem(8, Items.denyItem);
            confirmInventory.setItem(4, Items.getInfoPaper(targetPlayer,"opInfo"));
            //Open the inventory.
            p.openInventory(confirmInventory);
        }
        else if (reason.equals("balConfirm"))
        {
            //Create a confirmation inventory for when the user wants to reset a player's balance.
            confirmInventory = Bukkit.createInventory(null, 9, ChatColor.GREEN + "Reset Balance Confirmation");
            confirmInventory.setItem(0, Items.confirmEconItem);
            confirmInventory.setItem(8, Items.denyItem);
            confirmInventory.setItem(4, Utils.makeItem(Material.PAPER, ChatColor.GRAY + "Target Player: " + targetPlayer.getName()));
            //Open the inventory.
            p.openInventory(confirmInventory);
        }
    }
}
