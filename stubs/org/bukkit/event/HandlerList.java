// Stand-in for Bukkit's HandlerList.
package org.bukkit.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class HandlerList extends ArrayList<Consumer<Event>> {
	private static final List<HandlerList> ALL = new ArrayList<>();

	public HandlerList() {
		ALL.add(this);
	}

	public static void unregisterAll() {
		ALL.forEach(List::clear);
	}
}
