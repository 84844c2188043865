// Stand-in for MLib, the helper library.
package masecla.MTSuggestions.mlib.main;

import lombok.Getter;
import lombok.RequiredArgsConstructor;

import masecla.MTSuggestions.mlib.apis.ConfigurationAPI;
import masecla.MTSuggestions.mlib.apis.MessagesAPI;
import masecla.MTSuggestions.mlib.apis.TimesAPI;

import org.bukkit.plugin.java.JavaPlugin;

@Getter
@RequiredArgsConstructor
public class MLib {
	private final JavaPlugin plugin;
	private ConfigurationAPI configurationAPI = new ConfigurationAPI(this);
	private MessagesAPI messagesAPI = new MessagesAPI(this);
	private TimesAPI timesAPI = new TimesAPI();
}
