// Stand-in for Bukkit's OfflinePlayer.
package org.bukkit;

import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * A class here; in Bukkit, OfflinePlayer is an interface.
 */
@Getter
@AllArgsConstructor
public class OfflinePlayer {
	private UUID uniqueId;
	private String name;
}
