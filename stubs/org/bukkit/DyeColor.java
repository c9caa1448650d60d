// Stand-in for the Bukkit API's DyeColor: getData is the wool and stained glass data value.
package org.bukkit;

public enum DyeColor {
	CYAN((byte) 9);

	private final byte data;

	DyeColor(byte data) {
		this.data = data;
	}

	public byte getData() {
		return data;
	}
}
