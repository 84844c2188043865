package zenveza.mtsuggestions.managers;

import java.util.List;
import java.util.UUID;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Stored whole at "suggestions.<id>" in the data config. The date is in epoch milliseconds.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class Suggestion {

	private UUID id;
	private UUID author;
	private long date;
	private List<String> suggestionText;
	private boolean archived;
	private boolean accepted;

}
