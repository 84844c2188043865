// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import lombok.Getter;
import lombok.Setter;

import org.bukkit.command.PluginCommand;

@Getter
public abstract class JavaPlugin {
	@Setter
	private File dataFolder;
	private final Map<String, PluginCommand> commands = new HashMap<>();

	/**
	 * Null unless put in this map; Bukkit reads plugin.yml.
	 */
	public PluginCommand getCommand(String name) {
		return this.commands.get(name);
	}

	public abstract void onEnable();

	public abstract void onDisable();
}
