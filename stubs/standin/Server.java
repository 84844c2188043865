// Stand-in for a Bukkit server, driven from standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.HandlerList;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	public static void main(String[] args) throws Exception {
		run(new File("run"), new BufferedReader(new InputStreamReader(System.in)));
	}

	public static void run(File folder, BufferedReader in) throws Exception {
		Map<String, Map<String, ?>> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName("" + yml.get("main")).getConstructor().newInstance();
		plugin.setDataFolder(new File(folder, "plugins/" + yml.get("name")));
		// Only the command names from plugin.yml are registered; Bukkit also registers their
		// aliases.
		yml.get("commands").keySet().forEach(name -> plugin.getCommands().put(name, new PluginCommand()));
		File userCache = new File(folder, "usercache.txt");
		if (userCache.exists())
			for (String name : Files.readAllLines(userCache.toPath()))
				Bukkit.NAMES.put(new Player(name, false).getUniqueId(), name);
		plugin.onEnable();
		System.out.println(yml.get("name") + " enabled");
		for (String line; (line = in.readLine()) != null && !line.equals("stop");) {
			System.out.println("> " + line);
			String[] words = (line + " - -").split(" ");
			Player player = Bukkit.getPlayer(new Player(words[0], false).getUniqueId());
			String command = words[1].substring(1);
			if (words[0].equals("join")) {
				player = new Player(words[1], words[2].equals("op"));
				Bukkit.PLAYERS.put(player.getUniqueId(), player);
				Bukkit.NAMES.put(player.getUniqueId(), words[1]);
				Files.write(userCache.toPath(), Bukkit.NAMES.values());
			} else if (words[0].equals("quit"))
				Bukkit.PLAYERS.remove(new Player(words[1], false).getUniqueId());
			else if (player != null && plugin.getCommand(command) != null)
				plugin.getCommand(command).execute(player, command, Arrays.copyOfRange(words, 2, words.length - 2));
			else if (player != null && words[1].equals("click") && player.getOpened() != null)
				Bukkit.getPluginManager().callEvent(new InventoryClickEvent(player, player.getOpened(),
						Integer.parseInt(words[2]), words[3].equals("right")));
			else
				System.out.println("Unknown: " + line);
		}
		plugin.onDisable();
		HandlerList.unregisterAll();
		Bukkit.PLAYERS.clear();
		Bukkit.NAMES.clear();
	}
}
