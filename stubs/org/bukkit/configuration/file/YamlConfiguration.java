// Stand-in for Bukkit's YamlConfiguration: an object is written as a map with "==".
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends ConfigurationSection {

	public void load(File file) throws IOException {
		// Maps with a "==" key stay plain maps here, whereas Bukkit turns them back into the
		// serialized objects.
		Map<String, Object> root = new Yaml().load(Files.readString(file.toPath()));
		if (root != null)
			this.values = root;
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(write(this.values)));
	}

	private static Object write(Object value) {
		Map<String, Object> map = new LinkedHashMap<>();
		if (value instanceof ConfigurationSerializable serializable) {
			map.put("==", value.getClass().getName());
			map.putAll(serializable.serialize());
		} else if (value instanceof Map<?, ?> values)
			values.forEach((key, child) -> map.put(key.toString(), write(child)));
		else
			return value;
		return map;
	}
}
