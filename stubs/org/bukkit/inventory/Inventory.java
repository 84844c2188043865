// Stand-in for Bukkit's Inventory.
package org.bukkit.inventory;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Inventory {
	private InventoryHolder holder;
	private String title;
	private ItemStack[] contents;
}
