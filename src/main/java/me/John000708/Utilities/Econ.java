package me.John000708.Utilities;

import me.John000708.GuiPlayers;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.entity.Player;

/**
 * Static wrappers over the economy held in GuiPlayers.econ, which must be set before any method
 * here runs. Each transaction reports its success as a boolean.
 */
public class Econ
{
    private static String currencyName;

    public static boolean withdrawPlayer(Player targetPlayer, double moneyAmount)
    {
        //Get and perform the withdrawal transaction, then check if the transaction was successful.
        EconomyResponse r = GuiPlayers.econ.withdrawPlayer(targetPlayer, moneyAmount);
        return  r.transactionSuccess();
    }

    public static boolean depositPlayer(Player targetPlayer, double moneyAmmount)
    {
        //Get and perform the deposit transaction, then check if the transaction was successful.
        EconomyResponse r = GuiPlayers.econ.depositPlayer(targetPlayer, moneyAmmount);
        return r.transactionSuccess();
    }

    /**
     * A reset withdraws the balance read just before it, so the player ends at zero only when that
     * withdrawal succeeds.
     */
    public static boolean resetPlayerBal(Player targetPlayer)
    {
        //Get and perform the reset balance transaction, then check if the transaction was successful.
        EconomyResponse r = GuiPlayers.econ.withdrawPlayer(targetPlayer, GuiPlayers.econ.getBalance(targetPlayer));
        return r.transactionSuccess();
    }

    public static double getPlayerBalance(Player targetPlayer)
    {
        //Get the player's balance.
        return GuiPlayers.econ.getBalance(targetPlayer);
    }

    /**
     * Only "singular" and "plural" yield a name, and any other type returns null. The result also
     * stays in the static field until the next call.
     */
    public static String getCurrencyName(String type)
    {
        //Resets the field of currencyName if it is != "plural" or "singular"
        if(!type.equals("singular") || type.equals("plural"))
        {
            currencyName = null;
        }
        //if the type specified in the parameters == "singular" then set that as the currency name
        if(type.equals("singular"))
        {
            currencyName = GuiPlayers.econ.currencyNameSingular();
        }
        //else if the type specified is == "plural" then set that as the currency name
        else if(type.equals("plural"))
        {
            currencyName = GuiPlayers.econ.currencyNamePlural();
        }
        return currencyName;
    }
}
