// Stand-in for the Bukkit API's FileConfiguration: dotted paths into the data folder's YAML, then into the jar's.
package org.bukkit.configuration.file;

public class FileConfiguration {
	private final Object values;
	private final Object defaults;

	public FileConfiguration(Object values, Object defaults) {
		this.values = values;
		this.defaults = defaults;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	// A missing key reads as 0.
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	private static Object find(Object node, String path) {
		for (String key : path.split("\\.")) {
			node = node instanceof java.util.Map ? ((java.util.Map<?, ?>) node).get(key) : null;
		}
		return node;
	}
}
