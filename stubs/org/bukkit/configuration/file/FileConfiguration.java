// Bukkit stand-in.
package org.bukkit.configuration.file;
import java.util.*;
/**
 * Unlike Bukkit, dotted paths don't nest, and wrong types throw.
 */
public record FileConfiguration(Map<String, Object> values) {
    public boolean getBoolean(String path, boolean def) { return (boolean) values.getOrDefault(path, def); }
    public int getInt(String path, int def) { return (int) values.getOrDefault(path, def); }
    public String getString(String path, String def) { return (String) values.getOrDefault(path, def); }
    public List<String> getStringList(String path) { return (List<String>) values.getOrDefault(path, List.of()); }
}
