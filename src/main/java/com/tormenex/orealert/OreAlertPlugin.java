/*
 * Counts, per player, breaks of configured block types within a sliding time window and broadcasts
 * a chat alert to players with the alerts permission, also writing it to the log, once the count
 * reaches a threshold. Timestamps live in the mined map, and alertedThreshold suppresses repeat
 * alerts, so both are cleared together on quit or bypass. Config is read on every break, so the
 * admin reload command takes effect at the next break.
 */
package com.tormenex.orealert;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class OreAlertPlugin extends JavaPlugin implements Listener, TabCompleter {
    /**
     * Break timestamps in milliseconds, oldest first, per player.
     */
    private final Map<UUID, Deque<Long>> mined = new HashMap<>();
    // Threshold at which a player was last reported; cleared once the count drops below it or the threshold changes.
    private final Map<UUID, Integer> alertedThreshold = new HashMap<>();

    @Override public void onEnable() { saveDefaultConfig(); getServer().getPluginManager().registerEvents(this, this); getCommand("orealert").setTabCompleter(this); }
    @Override public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length == 1 && sender.hasPermission("orealert.admin")) return "reload".startsWith(args[0].toLowerCase(Locale.ROOT)) ? List.of("reload") : List.of();
        return List.of();
    }
    @Override public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("orealert.admin")) { sender.sendMessage(ChatColor.RED + "No permission."); return true; }
        // Any arguments, or none, perform the reload.
        reloadConfig(); sender.sendMessage(ChatColor.GREEN + "Ore Alert reloaded."); return true;
    }
    @EventHandler public void onQuit(PlayerQuitEvent e) { UUID id=e.getPlayer().getUniqueId(); mined.remove(id); alertedThreshold.remove(id); }


    /**
     * Breaks cancelled by other handlers are never counted.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onMine(BlockBreakEvent e) {
        UUID id=e.getPlayer().getUniqueId();
        // The block's type name must exactly match a listed entry, such as DIAMOND_ORE.
        if (!getConfig().getBoolean("enabled", true) || !getConfig().getStringList("tracked-blocks").contains(e.getBlock().getType().name())) return;
        if (e.getPlayer().hasPermission("orealert.bypass")) { mined.remove(id); alertedThreshold.remove(id); return; }
        // Windows below ten seconds are raised to ten, so a configured 5 gives 10000 ms.
        long now=System.currentTimeMillis(); long window=Math.max(10,getConfig().getInt("window-seconds", 60))*1000L;
        Deque<Long> hits=mined.computeIfAbsent(id, ignored -> new ArrayDeque<>());
        while(!hits.isEmpty() && now-hits.peekFirst()>window) hits.removeFirst();
        // The count is checked before adding the new break, so with threshold 8, a pruned count of
        // 7 clears the flag, the new break makes 8, and the alert fires again.
        int threshold=Math.max(2,getConfig().getInt("threshold", 8)); Integer lastAlertThreshold=alertedThreshold.get(id); if(lastAlertThreshold != null && lastAlertThreshold != threshold) alertedThreshold.remove(id); if(hits.size()<threshold) alertedThreshold.remove(id); hits.addLast(now);
        if(hits.size()>=threshold && !alertedThreshold.containsKey(id)){String msg=getConfig().getString("alert","&6[Ore Alert] &e{player} mined {count} ores.").replace("{player}",e.getPlayer().getName()).replace("{count}",String.valueOf(hits.size())).replace("{seconds}",String.valueOf(window/1000)).replace("{ore}",e.getBlock().getType().name());String colored=ChatColor.translateAlternateColorCodes('&',msg);getServer().getOnlinePlayers().stream().filter(p->p.hasPermission("orealert.alerts")).forEach(p->p.sendMessage(colored));getLogger().info(ChatColor.stripColor(colored));alertedThreshold.put(id, threshold);}
    }
}
