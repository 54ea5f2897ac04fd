// Bukkit stand-in.
package org.bukkit.command;
/**
 * Bukkit declares setTabCompleter on PluginCommand, not Command.
 */
public class Command { public TabCompleter completer; public void setTabCompleter(TabCompleter completer) { this.completer = completer; } }
