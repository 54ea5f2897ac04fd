// Bukkit stand-in, also the server that loads the plugin.
package org.bukkit.plugin.java;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.*;
import org.yaml.snakeyaml.Yaml;
public class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>(); private final Map<String, CommandSender> online = new HashMap<>(); private Path file; private FileConfiguration config; private Listener listener;
    public void onEnable() {}
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
    public void saveDefaultConfig() { try { if (Files.notExists(file)) { Files.createDirectories(file.getParent()); Files.copy(getClass().getResourceAsStream("/config.yml"), file); } } catch (IOException e) { throw new UncheckedIOException(e); } }
    public FileConfiguration getConfig() { if (config == null) reloadConfig(); return config; }
    public void reloadConfig() { try { config = new FileConfiguration(new Yaml().load(Files.readString(file))); } catch (IOException e) { throw new UncheckedIOException(e); } }
    public Logger getLogger() { return Logger.getGlobal(); }
    public Command getCommand(String name) { return commands.get(name); }
    public JavaPlugin getServer() { return this; }
    public JavaPlugin getPluginManager() { return this; }
    /**
     * Keeps only the last listener, while Bukkit keeps every registered one.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }
    public Collection<CommandSender> getOnlinePlayers() { return online.values(); }
    /**
     * Unlike Bukkit, handlers run in reflection order and ignore priority and ignoreCancelled, and
     * only public methods are found.
     */
    private void call(Object event) throws Exception { for (var m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(listener, event); }
    public static void main(String[] args) throws Exception {
        Map<String, Object> yml = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml")); var p = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        p.file = Path.of(args.length > 0 ? args[0] : "plugins", (String) yml.get("name"), "config.yml"); ((Map<String, ?>) yml.get("commands")).keySet().forEach(c -> p.commands.put(c, new Command())); p.onEnable();
        for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
            // Each line is a name, then a verb; for 'tab' the command is the third word, so 'Op
            // tab orealert R' completes orealert with args [R].
            var w = in.nextLine().trim().split("\\s+"); if (w.length < 2) continue; int t = w[1].equals("tab") ? 2 : 1; var c = p.getCommand(w[t]);
            var s = p.online.computeIfAbsent(w[0], n -> new CommandSender(n, new HashSet<>())); var a = Arrays.copyOfRange(w, t + 1, w.length);
            if (w[1].equals("grant")) s.permissions().add(w[2]);
            else if (w[1].equals("break")) p.call(new org.bukkit.event.block.BlockBreakEvent(s, new org.bukkit.block.Block(new org.bukkit.Material(w[2]))));
            else if (w[1].equals("quit")) { p.call(new org.bukkit.event.player.PlayerQuitEvent(s)); p.online.remove(w[0]); }
            else if (c != null) if (t == 2) System.out.println(c.completer.onTabComplete(s, c, w[2], a)); else p.onCommand(s, c, w[1], a);
        }
    }
}
