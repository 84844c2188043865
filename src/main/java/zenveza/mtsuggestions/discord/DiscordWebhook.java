/*
 * Posts embeds to a webhook URL as one JSON request. addEmbed collects EmbedObjects, and execute
 * serializes them with Gson as {"embeds": [...]}, writes the UTF-8 bytes and throws an IOException
 * unless the answer is 2xx. The embed list is never emptied, so a second execute sends the earlier
 * embeds again.
 */
package zenveza.mtsuggestions.discord;

import java.awt.Color;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.RequiredArgsConstructor;
import lombok.Setter;

import com.google.gson.Gson;

@RequiredArgsConstructor
public class DiscordWebhook {

	private final String url;
	private List<EmbedObject> embeds = new ArrayList<>();

	public void addEmbed(EmbedObject embed) {
		this.embeds.add(embed);
	}

	public void execute() throws IOException {
		HttpURLConnection connection = (HttpURLConnection) URI.create(this.url).toURL().openConnection();
		connection.setRequestProperty("Content-Type", "application/json");
		// Turning on output makes HttpURLConnection send the body as a POST.
		connection.setDoOutput(true);
		connection.getOutputStream()
				.write(new Gson().toJson(Map.of("embeds", this.embeds)).getBytes(StandardCharsets.UTF_8));
		// getResponseCode completes the request; dividing by 100 keeps the status class, so 204
		// gives 2 and passes, while 404 gives 4 and throws.
		if (connection.getResponseCode() / 100 != 2)
			throw new IOException("Discord webhook answered " + connection.getResponseCode());
	}

	@Setter
	public static class EmbedObject {
		/**
		 * Gson writes these private fields under their own names as the embed's JSON keys, and
		 * leaves out a null title or description, since it skips nulls by default.
		 */
		private String title;
		private String description;
		private int color;
		private List<Field> fields = new ArrayList<>();

		public void setColor(Color color) {
			// The mask drops the alpha byte, keeping 24-bit RGB: Color.RED has getRGB 0xFFFF0000
			// and is stored as 0xFF0000, which is 16711680.
			this.color = color.getRGB() & 0xFFFFFF;
		}

		public void addField(String name, String value, boolean inline) {
			this.fields.add(new Field(name, value, inline));
		}
	}

	private record Field(String name, String value, boolean inline) {
	}
}
