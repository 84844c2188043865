/*
 * Moderation screen for archived suggestions. It reuses the screen building and click routing of
 * PersonalSuggestionsContainer and overrides only the title, the list shown and the click action.
 * A right click removes a suggestion by its id, and a left click hands the suggestion back to the
 * manager as open.
 */
package zenveza.mtsuggestions.containers;

import java.util.List;

import masecla.MTSuggestions.mlib.main.MLib;

import org.bukkit.entity.Player;

import zenveza.mtsuggestions.managers.Suggestion;
import zenveza.mtsuggestions.managers.SuggestionsManager;

/** Every archived suggestion: a left click unarchives it, a right click deletes it. */
public class ArchivedSuggestionsContainer extends PersonalSuggestionsContainer {

	public ArchivedSuggestionsContainer(MLib lib, SuggestionsManager suggestionsManager) {
		super(lib, suggestionsManager);
	}

	@Override
	protected String getTitle() {
		return "Archived suggestions";
	}

	@Override
	protected List<Suggestion> getSuggestions(Player player) {
		// Passing true keeps only suggestions whose archived flag is set.
		return this.getAllSuggestions(true);
	}

	@Override
	protected void onClick(Player player, Suggestion suggestion, boolean right) {
		if (right)
			this.suggestionsManager.deleteSuggestion(suggestion.getId());
		else
			this.suggestionsManager.unarchiveSuggestion(suggestion);
	}
}
