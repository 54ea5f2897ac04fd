// Bukkit stand-in.
package org.bukkit;
public record Material(String name) {}
