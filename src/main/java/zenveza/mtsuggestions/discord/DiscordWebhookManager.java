package zenveza.mtsuggestions.discord;

import java.awt.Color;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import masecla.MTSuggestions.mlib.classes.Pair;
import masecla.MTSuggestions.mlib.classes.Registerable;
import masecla.MTSuggestions.mlib.classes.Replaceable;
import masecla.MTSuggestions.mlib.main.MLib;

import org.bukkit.scheduler.BukkitRunnable;

public class DiscordWebhookManager extends Registerable {

	public DiscordWebhookManager(MLib lib) {
		super(lib);
	}

	public String getWebhookUrl() {
		return lib.getConfigurationAPI().getConfig().getString("discord.webhook-url");
	}

	public boolean isValidUrl() {
		if (this.getWebhookUrl() == null)
			return false;
		return this.getWebhookUrl().startsWith("https://");
	}

	public void sendMessage(String embedName, Replaceable[] replaceables) {
		if (!this.isValidUrl())
			return;

		String title = lib.getConfigurationAPI().getConfig().getString("discord.messages." + embedName + ".title");
		String color = lib.getConfigurationAPI().getConfig().getString("discord.messages." + embedName + ".color");
		String description = lib.getConfigurationAPI().getConfig()
				.getString("discord.messages." + embedName + ".description");
		List<Pair<String, String>> fields = new ArrayList<>();
		// getKeys(false) walks only the direct children of the fields section, so each child
		// becomes one embed field, in the order the section returns its keys.
		for (String field : lib.getConfigurationAPI().getConfig()
				.getConfigurationSection("discord.messages." + embedName + ".fields").getKeys(false)) {
			String name = lib.getConfigurationAPI().getConfig()
					.getString("discord.messages." + embedName + ".fields." + field + ".name");
			String value = lib.getConfigurationAPI().getConfig()
					.getString("discord.messages." + embedName + ".fields." + field + ".value");
			fields.add(new Pair<>(name, value));
		}

		// The color also goes through substitution, so a placeholder may supply the color itself;
		// each replacement is applied in array order to every string.
		for (Replaceable r : replaceables) {
			title = title.replace(r.getToReplace(), r.getWith());
			description = description.replace(r.getToReplace(), r.getWith());
			color = color.replace(r.getToReplace(), r.getWith());
			for (Pair<String, String> field : fields) {
				field.setKey(field.getKey().replace(r.getToReplace(), r.getWith()));
				field.setValue(field.getValue().replace(r.getToReplace(), r.getWith()));
			}
		}

		DiscordWebhook.EmbedObject embed = new DiscordWebhook.EmbedObject();
		embed.setTitle(title);
		// Color.decode takes forms such as "#FF8800" or "0xFF8800"; a string that does not parse
		// after substitution throws NumberFormatException here, before any request is made.
		embed.setColor(Color.decode(color));
		embed.setDescription(description);
		for (Pair<String, String> field : fields)
			embed.addField(field.getKey(), field.getValue(), false);

		DiscordWebhook webhook = new DiscordWebhook(this.getWebhookUrl());
		webhook.addEmbed(embed);
		// execute does network I/O, so it runs on a Bukkit async task; an IOException there is
		// only printed and the message is dropped.
		new BukkitRunnable() {

			@Override
			public void run() {
				try {
					webhook.execute();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}

		}.runTaskAsynchronously(lib.getPlugin());

	}

}
