/*
 * Plugin entry point that wires the suggestion system together at startup and saves its data at
 * shutdown. onEnable creates the MLib wrapper and prepares configuration, then builds and
 * registers the managers, the three suggestion containers and the suggestion command. Each object
 * is built only after the objects it takes as arguments. onDisable writes the "data" configuration
 * back to its file.
 */
package zenveza.mtsuggestions.main;

import masecla.MTSuggestions.mlib.main.MLib;

import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.bukkit.plugin.java.JavaPlugin;

import zenveza.mtsuggestions.commands.SuggestionCommand;
import zenveza.mtsuggestions.containers.ArchivedSuggestionsContainer;
import zenveza.mtsuggestions.containers.GlobalSuggestionsContainer;
import zenveza.mtsuggestions.containers.PersonalSuggestionsContainer;
import zenveza.mtsuggestions.discord.DiscordWebhookManager;
import zenveza.mtsuggestions.managers.AnnouncementManager;
import zenveza.mtsuggestions.managers.Suggestion;
import zenveza.mtsuggestions.managers.SuggestionsManager;

public class MTSuggestions extends JavaPlugin {

	private MLib lib;

	// internals
	private SuggestionsManager suggestionsManager;
	private DiscordWebhookManager webhookManager;
	private AnnouncementManager announcementManager;

	@Override
	public void onEnable() {
		lib = new MLib(this);
		// Suggestion is registered for configuration serialization before requireAll, so stored
		// Suggestion entries can be turned back into objects when the configuration is read.
		ConfigurationSerialization.registerClass(Suggestion.class);
		lib.getConfigurationAPI().requireAll();
		lib.getMessagesAPI().disableAntispam();

		// internals
		this.suggestionsManager = new SuggestionsManager(lib);
		this.suggestionsManager.register();

		this.webhookManager = new DiscordWebhookManager(lib);
		this.webhookManager.register();

		// The announcement manager takes the webhook manager, so the webhook manager has to be
		// built first.
		this.announcementManager = new AnnouncementManager(lib, this.webhookManager);
		this.announcementManager.register();

		// Containers
		new ArchivedSuggestionsContainer(lib, this.suggestionsManager).register();
		new PersonalSuggestionsContainer(lib, this.suggestionsManager).register();
		new GlobalSuggestionsContainer(lib, this.suggestionsManager).register();

		// Commands
		new SuggestionCommand(lib, this.suggestionsManager).register();
	}

	@Override
	public void onDisable() {
		// Writes the "data" configuration back to disk so suggestions changed during the session
		// are kept.
		lib.getConfigurationAPI().updateFile("data");
	}
}
