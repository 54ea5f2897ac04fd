// Bukkit stand-in.
package org.bukkit;
public final class ChatColor {
    public static final String RED = "\u00a7c", GREEN = "\u00a7a";
    /**
     * Unlike Bukkit, the letter after the code character keeps its case.
     */
    public static String translateAlternateColorCodes(char code, String text) { return text.replaceAll(code + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7"); }
    public static String stripColor(String text) { return text.replaceAll("\u00a7.", ""); }
}
