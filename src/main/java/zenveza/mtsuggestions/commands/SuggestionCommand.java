/*
 * Routes a player's /suggestion command. "add" with at least one word stores those words through
 * the shared SuggestionsManager and confirms. "mine" opens the player's own screen. "list" and
 * "archive" open the moderation screens, but only for holders of mtsuggestions.manage. Anything
 * else gets the usage message. register has to run first, because it makes this object the
 * executor of the plugin's "suggestion" command.
 */
package zenveza.mtsuggestions.commands;

import java.util.List;

import masecla.MTSuggestions.mlib.classes.Registerable;
import masecla.MTSuggestions.mlib.main.MLib;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import zenveza.mtsuggestions.containers.ArchivedSuggestionsContainer;
import zenveza.mtsuggestions.containers.GlobalSuggestionsContainer;
import zenveza.mtsuggestions.containers.PersonalSuggestionsContainer;
import zenveza.mtsuggestions.managers.SuggestionsManager;

public class SuggestionCommand extends Registerable implements CommandExecutor {

	private SuggestionsManager suggestionsManager;

	public SuggestionCommand(MLib lib, SuggestionsManager suggestionsManager) {
		super(lib);
		this.suggestionsManager = suggestionsManager;
	}

	@Override
	public void register() {
		super.register();
		this.lib.getPlugin().getCommand("suggestion").setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Only players are handled; other senders get no reply, and returning true keeps Bukkit
		// from printing the command's usage line.
		if (!(sender instanceof Player player))
			return true;
		// No arguments give an empty subcommand, and a bare "add" fails the length check; both end
		// at the usage message.
		String subcommand = args.length == 0 ? "" : args[0];
		if (subcommand.equals("add") && args.length > 1) {
			// For /suggestion add More cows, args is [add, More, cows] and [More, cows] is what
			// gets stored.
			this.suggestionsManager.addSuggestion(player.getUniqueId(), List.of(args).subList(1, args.length));
			this.lib.getMessagesAPI().sendMessage("suggestion-sent", player);
		} else if (subcommand.equals("mine"))
			new PersonalSuggestionsContainer(this.lib, this.suggestionsManager).open(player);
		else if (!subcommand.matches("list|archive"))
			this.lib.getMessagesAPI().sendMessage("suggestion-usage", player);
		else if (!player.hasPermission("mtsuggestions.manage"))
			this.lib.getMessagesAPI().sendMessage("no-permission", player);
		else
			(subcommand.equals("list") ? new GlobalSuggestionsContainer(this.lib, this.suggestionsManager)
					: new ArchivedSuggestionsContainer(this.lib, this.suggestionsManager)).open(player);
		return true;
	}
}
