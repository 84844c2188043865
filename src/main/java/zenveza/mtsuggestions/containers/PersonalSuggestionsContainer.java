/*
 * Shows suggestions as paper items in a 54-slot chest screen and sends clicks back to them. open
 * asks getSuggestions for the list, and getShown sorts it oldest first and cuts it at 54. Each
 * suggestion becomes an item whose name is its words and whose lore is author, age and status.
 * handleClick rebuilds the same list, so a slot index names the suggestion shown there. It then
 * calls onClick and reopens the screen so the change is visible. Subclasses swap in their own
 * title, list and click action.
 */
package zenveza.mtsuggestions.containers;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import masecla.MTSuggestions.mlib.classes.Registerable;
import masecla.MTSuggestions.mlib.main.MLib;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import zenveza.mtsuggestions.managers.Suggestion;
import zenveza.mtsuggestions.managers.SuggestionsManager;

/**
 * The player's own suggestions, oldest first; clicks do nothing. The registered instance of each
 * screen class takes the clicks on its screens.
 */
public class PersonalSuggestionsContainer extends Registerable implements InventoryHolder {

	protected SuggestionsManager suggestionsManager;

	public PersonalSuggestionsContainer(MLib lib, SuggestionsManager suggestionsManager) {
		super(lib);
		this.suggestionsManager = suggestionsManager;
	}

	protected String getTitle() {
		return "Your suggestions";
	}

	protected List<Suggestion> getSuggestions(Player player) {
		return this.suggestionsManager.getSuggestionsForPlayer(player.getUniqueId());
	}

	protected void onClick(Player player, Suggestion suggestion, boolean right) {
	}

	protected List<Suggestion> getAllSuggestions(boolean archived) {
		List<Suggestion> result = new ArrayList<>();
		// Collects every stored suggestion, then drops those whose archived flag differs from the
		// one asked for.
		for (UUID id : this.suggestionsManager.getSuggestionIDs())
			result.add(this.suggestionsManager.getSuggestion(id));
		result.removeIf(suggestion -> suggestion.isArchived() != archived);
		return result;
	}

	private List<Suggestion> getShown(Player player) {
		// open and handleClick both use this, so the sort by date and the cap must stay shared, or
		// a clicked slot would name another suggestion. Suggestions beyond the 54th oldest are
		// never shown.
		return this.getSuggestions(player).stream().sorted(Comparator.comparingLong(Suggestion::getDate)).limit(54)
				.toList();
	}

	public void open(Player player) {
		// The screen object is its own holder, which is how handleClick recognises its
		// inventories.
		Inventory inventory = Bukkit.createInventory(this, 54, this.getTitle());
		// setContents fills from slot 0, so slot i holds the i-th oldest shown suggestion.
		inventory.setContents(this.getShown(player).stream().map(this::toItem).toArray(ItemStack[]::new));
		player.openInventory(inventory);
	}

	@EventHandler
	public void handleClick(InventoryClickEvent event) {
		// Exact class comparison, not instanceof: the other screens extend this class, and
		// instanceof would let this listener also act on their screens.
		if (event.getInventory().getHolder() == null || event.getInventory().getHolder().getClass() != this.getClass())
			return;
		// Cancelling keeps the clicked item from being taken out of the screen.
		event.setCancelled(true);
		Player player = (Player) event.getWhoClicked();
		List<Suggestion> shown = this.getShown(player);
		// A slot past the last shown suggestion, such as 5 when 3 are shown, calls no action but
		// the screen is still reopened.
		if (event.getSlot() >= 0 && event.getSlot() < shown.size() && (event.isLeftClick() || event.isRightClick()))
			this.onClick(player, shown.get(event.getSlot()), event.isRightClick());
		this.open(player);
	}

	private ItemStack toItem(Suggestion suggestion) {
		ItemStack item = new ItemStack(Material.PAPER);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(String.join(" ", suggestion.getSuggestionText()));
		// The age is in seconds: a suggestion dated 90000 ms before now gives 90 to generateTime.
		// The status line reads Open while not archived, otherwise Accepted or Denied by the
		// accepted flag.
		meta.setLore(List.of("By " + Bukkit.getOfflinePlayer(suggestion.getAuthor()).getName(),
				this.lib.getTimesAPI().generateTime((Instant.now().toEpochMilli() - suggestion.getDate()) / 1000) + " ago",
				!suggestion.isArchived() ? "Open" : suggestion.isAccepted() ? "Accepted" : "Denied"));
		item.setItemMeta(meta);
		return item;
	}
}
