// Bukkit stand-in.
package org.bukkit.event.block;
/**
 * Has no cancellation, unlike Bukkit's cancellable event.
 */
public record BlockBreakEvent(org.bukkit.command.CommandSender getPlayer, org.bukkit.block.Block getBlock) {}
