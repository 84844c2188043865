// Stand-in for MLib's times API.
package masecla.MTSuggestions.mlib.apis;

public class TimesAPI {
	public String generateTime(long seconds) {
		String time = seconds % 60 + "s";
		if (seconds >= 60)
			time = seconds / 60 % 60 + "m " + time;
		if (seconds >= 3600)
			time = seconds / 3600 % 24 + "h " + time;
		if (seconds >= 86400)
			time = seconds / 86400 + "d " + time;
		return time;
	}
}
