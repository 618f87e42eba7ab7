/*
 * Drives the plugin through a console Server by typing script lines and comparing the exact text
 * printed to System.out. Before each test it writes a config that holds only short custom
 * messages, clears the static removing-mode set, captures standard output and starts a fresh
 * server, which enables the plugin. It then joins Steve as an operator. Entity ids count up from 1
 * in spawn order within each server, so the expected lists depend on the order of the spawn and
 * pig lines.
 */
package de.obvimex.foodpigs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class FoodPigsTest {

    /**
     * The path is relative to the working directory, under the plugins folder that Server creates.
     */
    private static final Path CONFIG = Paths.get("plugins/FoodPigs/config.yml");
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private Server server;

    @Before
    public void start() throws Exception {
        Files.createDirectories(CONFIG.getParent());
        // The one-word replies make the output easy to match, and the plugin must keep them while
        // it adds its other defaults.
        Files.write(CONFIG, ("messages: {noperms: denied, created: made, removed: gone, removingmodeon: in, removingmodeoff: out,"
                + " usage: use, reload: reloaded, dropset: set, noiteminhand: empty}").getBytes());
        // removingmode is static and outlives each Server, so a player left in removing mode by
        // one test would otherwise change the next.
        Variables.removingmode.clear();
        // Autoflush makes every println reach the buffer before run() reads it.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        server = new Server();
        // Steve starts at 0 64 0 and, because of "op", passes every permission check.
        run("join Steve op");
    }

    private String run(String... lines) throws Exception {
        // Only output from these lines is returned, not the join or enable text.
        printed.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return printed.toString("UTF-8");
    }

    private String config() throws Exception {
        return new String(Files.readAllBytes(CONFIG), "UTF-8");
    }

    @Test
    public void enableWritesDefaultsButKeepsExistingSections() throws Exception {
        // The first enable kept the custom messages at the top and appended the defaults, ending
        // with fix-boat-steal. After the file is deleted, a new server writes the default noperms
        // text instead.
        assertTrue(config().startsWith("messages:\n  noperms: denied\n") && config().endsWith("  fix-boat-steal: true\n"));
        Files.delete(CONFIG);
        server = new Server();
        assertTrue(config().contains("  noperms: '&c[FoodPigs] No permissions.'\n"));
    }

    @Test
    public void spawnPutsAStillNamedPigAtThePlayer() throws Exception {
        // The spawned food pig gets id 1. It is named, its AI is off and its health is raised from
        // 10 to 20, and it stands where Steve moved to.
        assertEquals("[Steve] made\n1 PIG §cKill me! AI off health 20.0/20.0 at 5.0 70.0 5.0\n", run("move Steve 5 70 5", "Steve: /foodpigs spawn", "list"));
    }

    @Test
    public void removingModeRemovesClickedFoodPigsOnlyWhileOn() throws Exception {
        run("Steve: /foodpigs spawn", "pig 1 64 1", "Steve: /foodpigs spawn");
        // Trace: clicking 1 before the mode is on prints nothing. /foodpigs remove prints "in",
        // and clicking plain pig 2 does nothing. Clicking food pig 1 removes it with "gone". The
        // /foodpig alias toggles the mode off, so clicking 3 afterwards leaves it alive.
        assertEquals("[Steve] in\n[Steve] gone\n[Steve] out\n2 PIG null AI on health 10.0/10.0 at 1.0 64.0 1.0\n3 PIG §cKill me! AI off health 20.0/20.0 at 0.0 64.0 0.0\n", run("click Steve 1", "Steve: /foodpigs remove", "click Steve 2", "click Steve 1", "Steve: /foodpig remove", "click Steve 3", "list"));
    }

    @Test
    public void setdropStoresTheHeldItemButNotAnEmptyHand() throws Exception {
        assertEquals("[Steve] empty\n[Steve] set\n", run("Steve: /foodpigs setdrop", "hold Steve diamond 2", "Steve: /foodpigs setdrop"));
        // The held stack is stored in "MATERIAL xAMOUNT" form, here DIAMOND x2. The first setdrop,
        // with an empty (AIR) hand, stored nothing.
        assertTrue(config().contains(" drop: DIAMOND x2"));
    }

    @Test
    public void foodPigDeathKeepsVanillaLootAndRespawnsWhereItDied() throws Exception {
        run("move Steve 5 70 5", "Steve: /foodpigs spawn", "pig 1 64 1");
        // Neither pig's porkchop or 3 xp changes without a set drop. At tick 19 no respawn has run
        // yet, so list prints nothing after both were removed.
        assertEquals("1 died, drops [PORKCHOP x1], xp 3\n2 died, drops [PORKCHOP x1], xp 3\n", run("kill 1", "kill 2", "tick 19", "list"));
        // One more tick reaches the respawn delay, and the food pig returns as id 3 at its death
        // spot. Plain pig 2 does not return.
        assertEquals("3 PIG §cKill me! AI off health 20.0/20.0 at 5.0 70.0 5.0\n", run("tick 1", "list"));
    }

    @Test
    public void reloadTakesEditsFromDiskAndTheSetDropReplacesTheLoot() throws Exception {
        run("hold Steve bread", "Steve: /foodpigs setdrop");
        // The file on disk is edited while the server runs; these edits take effect only after
        // /foodpigs reload.
        Files.write(CONFIG, config().replace("&cKill", "&bKill").replace("dropxp: true", "dropxp: false").replace("reloaded", "redone").getBytes());
        // After the reload, the reply is "redone" and the name colour is §b. The stored BREAD
        // replaces the porkchop, and xp drops to 0 because dropxp is false.
        assertEquals("[Steve] redone\n[Steve] made\n1 PIG §bKill me! AI off health 20.0/20.0 at 0.0 64.0 0.0\n1 died, drops [BREAD x1], xp 0\n",
                run("Steve: /foodpigs reload", "Steve: /foodpigs spawn", "list", "kill 1"));
    }

    @Test
    public void onlyFoodPigsAreKeptOutOfBoats() throws Exception {
        run("Steve: /foodpigs spawn", "pig 1 64 1");
        // Food pig 1 is refused a boat but may enter a minecart, and plain pig 2 may enter a boat.
        assertEquals("1 stays out\n2 gets in\n1 gets in\n", run("enter 1 boat", "enter 2 boat", "enter 1 minecart"));
    }

    @Test
    public void onlyTheExactKeywordGetsTheChatReply() throws Exception {
        // The match is case-sensitive, so the second chat line gets no reply.
        assertEquals("[Steve] §aDein Plugin FoodPigs läuft auf diesem Server.\n", run("Steve: #exampledev", "Steve: #ExampleDev"));
    }

    @Test
    public void commandNeedsThePermissionAndOneKnownArgument() throws Exception {
        // Alex lacks the permission, so nothing spawns and list prints nothing. No argument, two
        // arguments and an unknown argument each give the usage reply. The console reload prints
        // nothing.
        assertEquals("[Alex] denied\n[Steve] use\n[Steve] use\n[Steve] use\n",
                run("join Alex", "Alex: /foodpigs spawn", "list", "Steve: /foodpigs", "Steve: /foodpigs spawn now", "Steve: /foodpigs fly", "/foodpigs reload"));
    }
}
