// Stand-in for Bukkit's ItemStack.
package org.bukkit.inventory;

import lombok.Data;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

@Data
public class ItemStack {
	private final Material type;
	/**
	 * The getter hands out this meta itself; Bukkit's getItemMeta returns a copy.
	 */
	private ItemMeta itemMeta = new ItemMeta();
}
