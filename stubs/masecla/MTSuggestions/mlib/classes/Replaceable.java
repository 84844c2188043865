// Stand-in for MLib's Replaceable.
package masecla.MTSuggestions.mlib.classes;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class Replaceable {
	private String toReplace;
	private String with;
}
