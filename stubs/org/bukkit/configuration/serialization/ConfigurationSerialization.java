// Stand-in for Bukkit's ConfigurationSerialization.
package org.bukkit.configuration.serialization;

import java.util.HashMap;
import java.util.Map;

import lombok.SneakyThrows;

public class ConfigurationSerialization {
	private static final Map<String, Class<?>> CLASSES = new HashMap<>();

	public static void registerClass(Class<? extends ConfigurationSerializable> clazz) {
		CLASSES.put(clazz.getName(), clazz);
	}

	/**
	 * Only a constructor taking a Map is tried; Bukkit also tries static deserialize or valueOf.
	 */
	@SneakyThrows
	public static ConfigurationSerializable deserializeObject(Map<String, ?> args) {
		return (ConfigurationSerializable) CLASSES.get(args.get("==")).getConstructor(Map.class).newInstance(args);
	}
}
