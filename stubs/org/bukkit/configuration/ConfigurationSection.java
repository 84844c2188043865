// Stand-in for Bukkit's ConfigurationSection: a map with "==" reads as its object.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.NoArgsConstructor;

import org.bukkit.configuration.serialization.ConfigurationSerialization;

@NoArgsConstructor
@AllArgsConstructor
public class ConfigurationSection {
	protected Map<String, Object> values = new LinkedHashMap<>();

	public Object get(String path) {
		Object value = this.values;
		for (String key : path.split("\\."))
			value = value instanceof Map<?, ?> map ? map.get(key) : null;
		return value instanceof Map<?, ?> map && map.containsKey("==")
				? ConfigurationSerialization.deserializeObject((Map<String, ?>) map)
				: value;
	}

	public void set(String path, Object value) {
		Map<String, Object> map = this.values;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1; i++)
			map = (Map<String, Object>) map.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
		map.compute(keys[keys.length - 1], (key, old) -> value);
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return this.get(path) instanceof Map<?, ?> map ? new ConfigurationSection((Map<String, Object>) map) : null;
	}

	public String getString(String path) {
		Object value = this.get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(this.get(path));
	}

	/**
	 * deep is ignored and only top-level keys return; Bukkit adds nested keys when deep is true.
	 */
	public Set<String> getKeys(boolean deep) {
		return this.values.keySet();
	}
}
