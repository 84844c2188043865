/*
 * Bukkit event that carries a newly created Suggestion. Lombok generates its accessor and
 * constructors, and one static HandlerList serves both the instance and static handler lookups
 * that Bukkit calls.
 */
package zenveza.mtsuggestions.events;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

import zenveza.mtsuggestions.managers.Suggestion;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class SuggestionCreateEvent extends Event {
	private static HandlerList HANDLER_LIST = new HandlerList();

	@Override
	public HandlerList getHandlers() {
		return HANDLER_LIST;
	}

	public static HandlerList getHandlerList() {
		return HANDLER_LIST;
	}

	private Suggestion suggestion;
}
