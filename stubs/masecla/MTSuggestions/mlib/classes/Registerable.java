// Stand-in for MLib's Registerable.
package masecla.MTSuggestions.mlib.classes;

import lombok.AllArgsConstructor;

import masecla.MTSuggestions.mlib.main.MLib;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;

@AllArgsConstructor
public abstract class Registerable implements Listener {
	protected MLib lib;

	public void register() {
		Bukkit.getPluginManager().registerEvents(this, this.lib.getPlugin());
	}
}
