// Stand-in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import lombok.Data;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;

@Data
public class InventoryClickEvent extends Event {
	private static final HandlerList HANDLER_LIST = new HandlerList();
	private final Player whoClicked;
	private final Inventory inventory;
	private final int slot;
	private final boolean rightClick;
	private boolean cancelled;

	/**
	 * Here a click is always left or right; Bukkit has clicks that are neither.
	 */
	public boolean isLeftClick() {
		return !this.rightClick;
	}

	public HandlerList getHandlers() {
		return HANDLER_LIST;
	}

	public static HandlerList getHandlerList() {
		return HANDLER_LIST;
	}
}
