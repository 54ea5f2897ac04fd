/*
 * Runs the plugin end to end: text lines go to JavaPlugin.main, and everything printed is compared
 * with an expected transcript, each run in a fresh temp directory.
 */
package com.tormenex.orealert;

import static org.junit.Assert.assertEquals;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

public class OreAlertPluginTest {
    private String run(String lines) throws Exception {
        var out = System.out; var chat = new ByteArrayOutputStream(); System.setIn(new ByteArrayInputStream(lines.getBytes())); System.setOut(new PrintStream(chat));
        JavaPlugin.main(new String[] { Files.createTempDirectory("orealert").toString() }); System.setOut(out); return chat.toString();
    }
    @Test public void alerts() throws Exception {
        // Only Bob's nine breaks are expected to alert Mod; Alex holds orealert.bypass, and Steve
        // quits between his two runs of breaks.
        assertEquals("[Mod] \u00a76[Ore Alert] \u00a7eBob mined 8 ores.\n", run("Mod grant orealert.alerts\nAlex grant orealert.bypass\n" + "Alex break DIAMOND_ORE\n".repeat(8) + "Steve break DIAMOND_ORE\n".repeat(4) + "Steve quit\nSteve break STONE\n" + "Steve break DIAMOND_ORE\n".repeat(7) + "Bob break DIAMOND_ORE\n".repeat(9)));
    }
    @Test public void reloadAndTab() throws Exception {
        // Without orealert.admin, Steve gets a refusal and an empty completion list; Op's
        // uppercase R still completes to reload.
        assertEquals("[Steve] \u00a7cNo permission.\n[]\n[reload]\n[Op] \u00a7aOre Alert reloaded.\n", run("Steve orealert reload\nSteve tab orealert r\nOp grant orealert.admin\nOp tab orealert R\nOp orealert reload\n"));
    }
}
