/*
 * Stores suggestions in the data configuration under suggestions.<id> and changes their state,
 * firing create, accept or deny events for listeners. Accept and deny set the flags on the passed
 * object, fire the event and only then write it back; unarchiving writes without an event. Reads
 * list the ids under suggestions and cast each stored value back to a Suggestion.
 */
package zenveza.mtsuggestions.managers;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import masecla.MTSuggestions.mlib.classes.Registerable;
import masecla.MTSuggestions.mlib.main.MLib;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;

import zenveza.mtsuggestions.events.SuggestionAcceptEvent;
import zenveza.mtsuggestions.events.SuggestionCreateEvent;
import zenveza.mtsuggestions.events.SuggestionDenyEvent;

public class SuggestionsManager extends Registerable {

	public SuggestionsManager(MLib lib) {
		super(lib);

	}

	public Suggestion addSuggestion(UUID author, List<String> suggestionText) {
		UUID id = UUID.randomUUID();
		// Epoch milliseconds, which AnnouncementManager turns into an age in seconds.
		long date = Instant.now().toEpochMilli();
		Suggestion suggestion = new Suggestion(id, author, date, suggestionText, false, false);
		this.lib.getConfigurationAPI().getConfig("data").set("suggestions." + suggestion.getId(), suggestion);

		// The event fires after the suggestion is stored, so listeners can already look it up by
		// id.
		SuggestionCreateEvent event = new SuggestionCreateEvent(suggestion);
		Bukkit.getPluginManager().callEvent(event);
		return suggestion;
	}

	public Suggestion getSuggestion(UUID id) {
		return (Suggestion) this.lib.getConfigurationAPI().getConfig("data").get("suggestions." + id);
	}

	public Set<UUID> getSuggestionIDs() {
		ConfigurationSection section = this.lib.getConfigurationAPI().getConfig("data")
				.getConfigurationSection("suggestions");
		// A missing suggestions section means nothing has been added yet.
		if (section == null) return new HashSet<>();

		Set<String> keys = section.getKeys(false);
		Set<UUID> result = new HashSet<>();
		for (String key : keys) {
			try {
				result.add(UUID.fromString(key));
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	public void deleteSuggestion(UUID suggestionId) {
		this.lib.getConfigurationAPI().getConfig("data").unset("suggestions." + suggestionId);
	}

	private void saveSuggestion(Suggestion suggestion) {
		this.lib.getConfigurationAPI().getConfig("data").set("suggestions." + suggestion.getId(),
				suggestion);
	}

	public void acceptSuggestion(Player player, Suggestion suggestion) {
		suggestion.setAccepted(true);
		suggestion.setArchived(true);

		// Listeners see the suggestion already marked accepted and archived; it is saved after
		// they return.
		SuggestionAcceptEvent acceptEvent = new SuggestionAcceptEvent(suggestion, player.getUniqueId());
		Bukkit.getPluginManager().callEvent(acceptEvent);

		saveSuggestion(suggestion);
	}

	public void denySuggestion(Player player, Suggestion suggestion) {
		suggestion.setArchived(true);
		suggestion.setAccepted(false);

		SuggestionDenyEvent denyEvent = new SuggestionDenyEvent(suggestion, player.getUniqueId());
		Bukkit.getPluginManager().callEvent(denyEvent);

		saveSuggestion(suggestion);
	}

	public void unarchiveSuggestion(Suggestion suggestion) {
		suggestion.setArchived(false);
		saveSuggestion(suggestion);
	}

	public List<Suggestion> getSuggestionsForPlayer(UUID player) {
		List<Suggestion> result = new ArrayList<>();
		// Loads every stored suggestion, so the cost grows with the total count.
		for (UUID id : getSuggestionIDs()) {
			Suggestion suggestion = getSuggestion(id);
			if (suggestion.getAuthor().equals(player)) {
				result.add(suggestion);
			}
		}
		return result;
	}

}
