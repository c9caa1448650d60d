// Stand-in for the Bukkit API's Enchantment.
package org.bukkit.enchantments;

public class Enchantment {
	public static final Enchantment ARROW_INFINITE = new Enchantment("ARROW_INFINITE");

	private final String name;

	private Enchantment(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		// Prints the bare name, unlike Bukkit, whose Enchantment toString adds an Enchantment[...]
		// wrapper.
		return name;
	}
}
