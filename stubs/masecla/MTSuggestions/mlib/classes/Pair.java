// Stand-in for MLib's Pair.
package masecla.MTSuggestions.mlib.classes;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class Pair<K, V> {
	private K key;
	private V value;
}
