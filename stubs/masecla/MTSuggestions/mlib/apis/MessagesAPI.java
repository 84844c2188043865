// Stand-in for MLib's messages API.
package masecla.MTSuggestions.mlib.apis;

import lombok.RequiredArgsConstructor;

import masecla.MTSuggestions.mlib.classes.Replaceable;
import masecla.MTSuggestions.mlib.main.MLib;

import org.bukkit.entity.Player;

@RequiredArgsConstructor
public class MessagesAPI {
	private final MLib lib;

	/** This stand-in has no antispam to turn off. */
	public void disableAntispam() {
	}

	public void sendMessage(String key, Player player, Replaceable... replaceables) {
		String message = this.lib.getConfigurationAPI().getConfig("messages").getString(key);
		for (Replaceable replaceable : replaceables)
			message = message.replace(replaceable.getToReplace(), replaceable.getWith());
		player.sendMessage(message);
	}
}
