/*
 * Turns suggestion create, accept and deny events into announcements. Each handler builds
 * placeholder values for the player names, the suggestion text and its age, then sends a
 * configured chat message to online players, to the proposer, or to a Discord webhook. Which of
 * those targets apply to each event type is read from the announce.create, announce.accept and
 * announce.deny config sections into the places map during register(). register() must therefore
 * run before any event arrives, or the get...Place() lookups return null.
 */
package zenveza.mtsuggestions.managers;

import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import masecla.MTSuggestions.mlib.classes.Registerable;
import masecla.MTSuggestions.mlib.classes.Replaceable;
import masecla.MTSuggestions.mlib.main.MLib;

import org.bukkit.Bukkit;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;

import zenveza.mtsuggestions.discord.DiscordWebhookManager;
import zenveza.mtsuggestions.events.SuggestionAcceptEvent;
import zenveza.mtsuggestions.events.SuggestionCreateEvent;
import zenveza.mtsuggestions.events.SuggestionDenyEvent;

public class AnnouncementManager extends Registerable {

	/**
	 * Receives the webhook key (create, accept or deny) and the placeholder array whenever a
	 * place's discord flag is set.
	 */
	private DiscordWebhookManager webhookManager;

	/**
	 * Three on/off targets for one event type, as read from its config section.
	 */
	@Data
	@NoArgsConstructor
	@AllArgsConstructor
	private class AnnouncementPlace {
		private boolean everyone;
		private boolean proposer;
		private boolean discord;

		/**
		 * Bukkit's getBoolean yields false for an absent key, so an omitted target is off; the
		 * section itself must exist because it is dereferenced directly.
		 */
		public AnnouncementPlace(ConfigurationSection section) {
			this.everyone = section.getBoolean("everyone");
			this.proposer = section.getBoolean("proposer");
			this.discord = section.getBoolean("discord");
		}
	}

	public AnnouncementManager(MLib lib, DiscordWebhookManager webhookManager) {
		super(lib);
		this.webhookManager = webhookManager;
	}

	@Override
	public void register() {
		super.register();
		// These keys are the same strings later passed to getPlace and to the webhook manager, so
		// renaming one means changing the other too.
		this.places.put("accept", new AnnouncementPlace(
				lib.getConfigurationAPI().getConfig().getConfigurationSection("announce.accept")));
		this.places.put("deny",
				new AnnouncementPlace(
						lib.getConfigurationAPI().getConfig().getConfigurationSection("announce.deny")));
		this.places.put("create",
				new AnnouncementPlace(
						lib.getConfigurationAPI().getConfig().getConfigurationSection("announce.create")));
	}

	/**
	 * Filled only by register(); before that it is empty, and any key other than the three written
	 * there maps to null.
	 */
	private Map<String, AnnouncementPlace> places = new HashMap<>();

	public AnnouncementPlace getPlace(String place) {
		return this.places.get(place);
	}

	public AnnouncementPlace getCreatePlace() {
		return getPlace("create");
	}

	public AnnouncementPlace getAcceptPlace() {
		return getPlace("accept");
	}

	public AnnouncementPlace getDenyPlace() {
		return getPlace("deny");
	}

	@EventHandler
	public void handleSuggestionCreate(SuggestionCreateEvent event) {
		Suggestion suggestion = event.getSuggestion();
		// getOfflinePlayer is used so the author's name can be looked up even when they are not
		// online.
		String proposerName = Bukkit.getOfflinePlayer(suggestion.getAuthor()).getName();
		// Age in whole seconds: a suggestion made 90,500 ms ago gives 90,500 / 1000 = 90, because
		// integer division drops the remainder.
		String relativeTime = lib.getTimesAPI()
				.generateTime((Instant.now().toEpochMilli() - suggestion.getDate()) / 1000);
		// %text% joins the stored lines with single spaces, so ["more", "pets"] becomes "more
		// pets".
		Replaceable[] webhookReplaceables = new Replaceable[] {
				new Replaceable("%player%", proposerName),
				new Replaceable("%text%", String.join(" ", suggestion.getSuggestionText())),
				new Replaceable("%time%", relativeTime) };
		Replaceable[] messageReplaceables = new Replaceable[] {
				new Replaceable("%player%", proposerName),
				new Replaceable("%text%", String.join(" ", suggestion.getSuggestionText())),
				new Replaceable("%time%", relativeTime) };

		// For creation only the everyone and discord flags are consulted.
		if (getCreatePlace().isEveryone()) {
			for (Player player : Bukkit.getOnlinePlayers()) {
				this.lib.getMessagesAPI().sendMessage("suggestion-created-announcement", player,
						messageReplaceables);
			}
		}
		if (getCreatePlace().isDiscord()) {
			this.webhookManager.sendMessage("create", webhookReplaceables);
		}
	}

	@EventHandler
	public void handleSuggestionAccept(SuggestionAcceptEvent event) {
		Suggestion suggestion = event.getSuggestion();
		String proposerName = Bukkit.getOfflinePlayer(suggestion.getAuthor()).getName();
		// Here %player% is the staff member who acted and the proposer moves to %author%, unlike
		// the create handler, where %player% is the proposer.
		String accepterName = Bukkit.getOfflinePlayer(event.getPlayerWhoAcceptedIt()).getName();
		String relativeTime = lib.getTimesAPI()
				.generateTime((Instant.now().toEpochMilli() - suggestion.getDate()) / 1000);
		Replaceable[] webhookReplaceables = new Replaceable[] {
				new Replaceable("%player%", accepterName),
				new Replaceable("%author%", proposerName),
				new Replaceable("%text%", String.join(" ", suggestion.getSuggestionText())),
				new Replaceable("%time%", relativeTime) };
		Replaceable[] messageReplaceables = new Replaceable[] {
				new Replaceable("%player%", accepterName),
				new Replaceable("%author%", proposerName),
				new Replaceable("%text%", String.join(" ", suggestion.getSuggestionText())),
				new Replaceable("%time%", relativeTime) };

		if (getAcceptPlace().isEveryone()) {
			for (Player player : Bukkit.getOnlinePlayers()) {
				this.lib.getMessagesAPI().sendMessage("suggestion-accepted-announcement", player,
						messageReplaceables);
			}
		}

		if (getAcceptPlace().isProposer()) {
			// Bukkit.getPlayer finds only online players, so an offline proposer gets no personal
			// message and the null check skips them.
			Player proposer = Bukkit.getPlayer(suggestion.getAuthor());
			if (proposer != null) {
				this.lib.getMessagesAPI().sendMessage("suggestion-accepted-personal", proposer,
						messageReplaceables);
			}
		}

		if (getAcceptPlace().isDiscord()) {
			this.webhookManager.sendMessage("accept", webhookReplaceables);
		}
	}

	@EventHandler
	public void handleSuggestionDeny(SuggestionDenyEvent event) {
		Suggestion suggestion = event.getSuggestion();
		String proposerName = Bukkit.getOfflinePlayer(suggestion.getAuthor()).getName();
		// Same placeholder layout as the accept handler, with the denier as %player%.
		String denierName = Bukkit.getOfflinePlayer(event.getPlayerWhoDeniedIt()).getName();
		String relativeTime = lib.getTimesAPI()
				.generateTime((Instant.now().toEpochMilli() - suggestion.getDate()) / 1000);
		Replaceable[] webhookReplaceables = new Replaceable[] {
				new Replaceable("%player%", denierName),
				new Replaceable("%author%", proposerName),
				new Replaceable("%text%", String.join(" ", suggestion.getSuggestionText())),
				new Replaceable("%time%", relativeTime) };
		Replaceable[] messageReplaceables = new Replaceable[] {
				new Replaceable("%player%", denierName),
				new Replaceable("%author%", proposerName),
				new Replaceable("%text%", String.join(" ", suggestion.getSuggestionText())),
				new Replaceable("%time%", relativeTime) };

		if (getDenyPlace().isEveryone()) {
			for (Player player : Bukkit.getOnlinePlayers()) {
				this.lib.getMessagesAPI().sendMessage("suggestion-denied-announcement", player,
						messageReplaceables);
			}
		}

		if (getDenyPlace().isProposer()) {
			// As with acceptance, the personal message reaches the proposer only while they are
			// online.
			Player proposer = Bukkit.getPlayer(suggestion.getAuthor());
			if (proposer != null) {
				this.lib.getMessagesAPI().sendMessage("suggestion-denied-personal", proposer,
						messageReplaceables);
			}
		}

		if (getDenyPlace().isDiscord()) {
			this.webhookManager.sendMessage("deny", webhookReplaceables);
		}
	}

}
