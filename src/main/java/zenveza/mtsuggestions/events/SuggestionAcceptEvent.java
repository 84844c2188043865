/*
 * Bukkit event that carries an accepted Suggestion and the UUID of the player who accepted it.
 * Lombok generates its accessors and constructors, and one static HandlerList serves both handler
 * lookups.
 */
package zenveza.mtsuggestions.events;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import zenveza.mtsuggestions.managers.Suggestion;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SuggestionAcceptEvent extends Event {
	/**
	 * Bukkit finds listeners through the static getHandlerList, so this single list is shared by
	 * every instance.
	 */
	private static HandlerList HANDLER_LIST = new HandlerList();

	@Override
	public HandlerList getHandlers() {
		return HANDLER_LIST;
	}

	public static HandlerList getHandlerList() {
		return HANDLER_LIST;
	}

	private Suggestion suggestion;
	private UUID playerWhoAcceptedIt;
}
