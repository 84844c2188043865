// Stand-in for MLib's configuration API.
package masecla.MTSuggestions.mlib.apis;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import lombok.RequiredArgsConstructor;
import lombok.SneakyThrows;

import masecla.MTSuggestions.mlib.main.MLib;

import org.bukkit.configuration.file.YamlConfiguration;

@RequiredArgsConstructor
public class ConfigurationAPI {
	private final MLib lib;
	private final Map<String, Configuration> configs = new HashMap<>();

	public static class Configuration extends YamlConfiguration {
		public void unset(String path) {
			this.set(path, null);
		}
	}

	@SneakyThrows
	public void requireAll() {
		File folder = this.lib.getPlugin().getDataFolder();
		folder.mkdirs();
		for (File file : new File(this.lib.getPlugin().getClass().getResource("/plugin.yml").toURI()).getParentFile()
				.listFiles((dir, name) -> name.endsWith(".yml") && !name.equals("plugin.yml"))) {
			File target = new File(folder, file.getName());
			if (!target.exists())
				Files.copy(file.toPath(), target.toPath());
			Configuration config = new Configuration();
			config.load(target);
			this.configs.put(file.getName().replace(".yml", ""), config);
		}
	}

	public Configuration getConfig() {
		return this.getConfig("config");
	}

	public Configuration getConfig(String name) {
		return this.configs.get(name);
	}

	@SneakyThrows
	public void updateFile(String name) {
		this.getConfig(name).save(new File(this.lib.getPlugin().getDataFolder(), name + ".yml"));
	}
}
