// Bukkit stand-in.
package org.bukkit.event.player;
/**
 * Bukkit's getPlayer returns a Player, and its event also carries a quit message, but this stub
 * gives only a CommandSender.
 */
public record PlayerQuitEvent(org.bukkit.command.CommandSender getPlayer) {}
