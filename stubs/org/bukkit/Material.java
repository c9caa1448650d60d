// Stand-in for the Bukkit API's Material: the item types the plug-in uses.
package org.bukkit;

public enum Material {
	AIR, BARRIER, BLAZE_POWDER, BOOK, DIAMOND, EMERALD_BLOCK, EXP_BOTTLE, GOLD_INGOT, GOLDEN_APPLE, MAGMA_CREAM, PAPER,
	REDSTONE_BLOCK, SKULL_ITEM, SLIME_BALL, SNOW_BALL, STAINED_GLASS_PANE
}
