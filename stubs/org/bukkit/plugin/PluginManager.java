// Stand-in for Bukkit's PluginManager.
package org.bukkit.plugin;

import java.lang.reflect.Method;

import lombok.SneakyThrows;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public void callEvent(Event event) {
		event.getHandlers().forEach(handler -> handler.accept(event));
	}

	@SneakyThrows
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class))
				((HandlerList) method.getParameterTypes()[0].getMethod("getHandlerList").invoke(null))
						.add(event -> invoke(method, listener, event));
	}

	/**
	 * Handler exceptions propagate here; Bukkit logs them and carries on with other handlers.
	 */
	@SneakyThrows
	private static void invoke(Method method, Listener listener, Event event) {
		method.invoke(listener, event);
	}
}
