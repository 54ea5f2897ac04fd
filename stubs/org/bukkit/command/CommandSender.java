// Bukkit stand-in.
package org.bukkit.command;
import java.util.*;
public record CommandSender(String getName, Set<String> permissions) {
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName).getBytes()); }
    /**
     * Ignores op status and permission defaults, unlike Bukkit.
     */
    public boolean hasPermission(String permission) { return permissions.contains(permission); }
    public void sendMessage(String message) { System.out.println("[" + getName + "] " + message); }
}
