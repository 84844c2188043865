// Stand-in for Bukkit's PluginCommand.
package org.bukkit.command;

import lombok.Setter;

public class PluginCommand extends Command {
	@Setter
	private CommandExecutor executor;

	/**
	 * No permission test or usage message here, unlike Bukkit's PluginCommand.
	 */
	public boolean execute(CommandSender sender, String label, String[] args) {
		return this.executor.onCommand(sender, this, label, args);
	}
}
