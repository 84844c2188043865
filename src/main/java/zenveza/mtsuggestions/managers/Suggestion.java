/*
 * Holds one stored suggestion and converts it to and from the map form that Bukkit's configuration
 * serialization writes, with both UUIDs carried as strings.
 */
package zenveza.mtsuggestions.managers;

import java.util.List;
import java.util.Map;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.bukkit.configuration.serialization.ConfigurationSerializable;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class Suggestion implements ConfigurationSerializable {

	private UUID id;
	private UUID author;
	private long date;
	private List<String> suggestionText;
	private boolean archived;
	private boolean accepted;

	@SuppressWarnings("unchecked")
	public Suggestion(Map<String, Object> map) {
		// date is read through Number because a loaded value may come back as Integer or Long.
		this(UUID.fromString((String) map.get("id")), UUID.fromString((String) map.get("author")),
				((Number) map.get("date")).longValue(), (List<String>) map.get("suggestionText"),
				(Boolean) map.get("archived"), (Boolean) map.get("accepted"));
	}

	@Override
	public Map<String, Object> serialize() {
		// Map.of rejects null values, so id, author and suggestionText must be set before saving.
		return Map.of("id", this.id.toString(), "author", this.author.toString(), "date", this.date,
				"suggestionText", this.suggestionText, "archived", this.archived, "accepted", this.accepted);
	}

}
