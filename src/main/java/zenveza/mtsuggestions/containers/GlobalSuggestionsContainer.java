/*
 * Moderation screen for open suggestions. It reuses the screen building and click routing of
 * PersonalSuggestionsContainer, changing only the title, the list and what a click does. The list
 * comes from every stored suggestion whose archived flag is clear.
 */
package zenveza.mtsuggestions.containers;

import java.util.List;

import masecla.MTSuggestions.mlib.main.MLib;

import org.bukkit.entity.Player;

import zenveza.mtsuggestions.managers.Suggestion;
import zenveza.mtsuggestions.managers.SuggestionsManager;

/** Every open suggestion: a left click accepts it, a right click denies it. */
public class GlobalSuggestionsContainer extends PersonalSuggestionsContainer {

	public GlobalSuggestionsContainer(MLib lib, SuggestionsManager suggestionsManager) {
		super(lib, suggestionsManager);
	}

	@Override
	protected String getTitle() {
		return "Suggestions";
	}

	@Override
	protected List<Suggestion> getSuggestions(Player player) {
		return this.getAllSuggestions(false);
	}

	@Override
	protected void onClick(Player player, Suggestion suggestion, boolean right) {
		// The clicking moderator is passed to the manager together with the suggestion, for both
		// the deny and the accept path.
		if (right)
			this.suggestionsManager.denySuggestion(player, suggestion);
		else
			this.suggestionsManager.acceptSuggestion(player, suggestion);
	}
}
