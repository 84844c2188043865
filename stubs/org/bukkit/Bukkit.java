// Stand-in for Bukkit, holding the stand-in server's players.
package org.bukkit;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	public static final Map<UUID, Player> PLAYERS = new LinkedHashMap<>();
	public static final Map<UUID, String> NAMES = new HashMap<>();
	private static final PluginManager PLUGIN_MANAGER = new PluginManager();

	public static PluginManager getPluginManager() {
		return PLUGIN_MANAGER;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return PLAYERS.values();
	}

	public static Player getPlayer(UUID id) {
		return PLAYERS.get(id);
	}

	public static OfflinePlayer getOfflinePlayer(UUID id) {
		return new OfflinePlayer(id, NAMES.get(id));
	}

	/**
	 * No size check in this stub; Bukkit rejects chest sizes that are not a multiple of 9 from 9
	 * to 54.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(owner, title, new ItemStack[size]);
	}
}
