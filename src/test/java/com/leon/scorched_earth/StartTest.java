/*
 * Checks mod loading in two ways: in process, by counting the mod's entries in the registries
 * filled for the shared TestGame server, and in a child JVM, by launching the same classpath as a
 * client or a dedicated server and reading the mod's log lines. Each launch runs in a JUnit
 * temporary directory, so a config file written there is the one the child loads, and files the
 * child creates there can be checked afterwards.
 */
package com.leon.scorched_earth;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.leon.scorched_earth.entity.ModEntities;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

class StartTest {
    /**
     * JUnit gives each test a new empty directory, which serves as the child's working directory
     * and holds its config folder.
     */
    @TempDir
    Path dir;

    private static long ours(IForgeRegistry<?> registry) {
        // Counts only keys whose m_135827_ equals the mod id, so entries from vanilla and other
        // mods are ignored.
        return registry.getKeys().stream().filter(k -> k.m_135827_().equals(ScorchedEarth.MOD_ID)).count();
    }

    @Test
    void loadingFillsTheRegistriesAndRunsTheSetupEvents() {
        assertNotNull(TestGame.SERVER);
        // The counts are exact, so adding or removing any block, item, entity, enchantment or
        // sound means updating these numbers.
        assertEquals(14, ours(ForgeRegistries.BLOCKS));
        assertEquals(43, ours(ForgeRegistries.ITEMS));
        assertEquals(11, ours(ForgeRegistries.ENTITY_TYPES));
        assertEquals(2, ours(ForgeRegistries.ENCHANTMENTS));
        assertEquals(3, ours(ForgeRegistries.SOUND_EVENTS));
        assertEquals(1, BuiltInRegistries.CREATIVE_MODE_TAB.keySet().stream().filter(k -> k.m_135827_().equals(ScorchedEarth.MOD_ID)).count());
        assertNotNull(DefaultAttributes.getSupplier(ModEntities.SCORCHED_GHAST.get()));
        // Default values are expected, because TestGame sets the config dir to a new temporary
        // directory.
        assertTrue(Config.logDirtBlock);
        assertEquals(42, Config.magicNumber);
    }

    private List<String> start(String side, String... jvmArgs) throws Exception {
        // Uses the running JVM's java binary and passes the current classpath, so the child sees
        // the same mod and game classes.
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString()));
        command.addAll(List.of(jvmArgs));
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), "net.minecraftforge.fml.loading.StandInLauncher", side));
        // Stderr is merged into stdout and written to out.txt, so all output is read back in order
        // from one file.
        Process process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(dir.resolve("out.txt").toFile()).start();
        assertTrue(process.waitFor(120, TimeUnit.SECONDS));
        List<String> lines = Files.readAllLines(dir.resolve("out.txt"));
        // The whole log becomes the failure message, so a nonzero exit shows its cause.
        assertEquals(0, process.exitValue(), String.join("\n", lines));
        return lines;
    }

    private static List<String> modLines(List<String> lines) {
        // Keeps only the main class's log lines and cuts everything up to the first " - ", so "...
        // ScorchedEarth - HELLO FROM COMMON SETUP" becomes "HELLO FROM COMMON SETUP".
        return lines.stream().filter(l -> l.contains("com.leon.scorched_earth.ScorchedEarth - "))
                .map(l -> l.substring(l.indexOf(" - ") + 3)).toList();
    }

    @Test
    void startAsClientLogsTheSetupInOrderWithTheConfiguredValues() throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // Every common value is overridden, so each logged line can be traced back to this file.
        Files.writeString(dir.resolve("config/scorched_earth-common.toml"), """
                logDirtBlock = false
                magicNumber = 7
                magicNumberIntroduction = "Seven: "
                items = ["minecraft:bucket", "minecraft:obsidian"]
                """);
        List<String> lines = modLines(start("client", "-Dstandin.username=Ashford"));
        assertEquals("HELLO FROM COMMON SETUP", lines.get(0));
        assertEquals("Seven: 7", lines.get(1));
        // The two item lines are sorted before comparing, so the order they are logged in does not
        // matter.
        assertEquals(List.of("ITEM >> bucket", "ITEM >> obsidian"), lines.subList(2, 4).stream().sorted().toList());
        assertEquals(List.of("HELLO FROM CLIENT SETUP", "MINECRAFT NAME >> Ashford", "HELLO from server starting"), lines.subList(4, 7));
        // Exactly seven mod lines are allowed, so any extra line fails the test.
        assertEquals(7, lines.size());
    }

    @Test
    void startAsDedicatedServerLoadsNoClientClass() throws Exception {
        // -verbose:class makes the child print each class it loads into the same output, which is
        // filtered below.
        List<String> out = start("server", "-verbose:class");
        assertEquals(List.of("HELLO FROM COMMON SETUP", "DIRT BLOCK >> minecraft:dirt", "The magic number is... 42",
                "ITEM >> iron_ingot", "HELLO from server starting"), modLines(out));
        // The server run must create the common config file, since none was written beforehand.
        assertTrue(Files.exists(dir.resolve("config/scorched_earth-common.toml")));
        List<String> client = out.stream().filter(l -> l.contains("class,load")
                && (l.contains(".client.") || l.contains("Client"))).toList();
        assertEquals(List.of(), client);
        // CustomArmorEvents must show up as loaded, proving the class-load lines were captured and
        // the empty client list above means something.
        assertTrue(out.stream().anyMatch(l -> l.contains("class,load") && l.contains("CustomArmorEvents")));
    }
}
