// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import lombok.Getter;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends OfflinePlayer implements CommandSender {
	private boolean op;
	@Getter
	private Inventory opened;

	public Player(String name, boolean op) {
		super(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
		this.op = op;
	}

	/**
	 * Any permission is granted exactly when the player is op; Bukkit also weighs permission
	 * defaults and attachments.
	 */
	public boolean hasPermission(String permission) {
		return this.op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + this.getName() + "] " + message);
	}

	public void openInventory(Inventory inventory) {
		this.opened = inventory;
		this.sendMessage("opens " + inventory.getTitle());
		ItemStack[] items = inventory.getContents();
		for (int slot = 0; slot < items.length; slot++)
			if (items[slot] != null)
				System.out.println("  " + slot + ": " + items[slot].getItemMeta().getDisplayName() + " | "
						+ String.join(" | ", items[slot].getItemMeta().getLore()));
	}
}
