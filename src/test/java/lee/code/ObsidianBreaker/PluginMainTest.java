/*
 * Loads the plugin named by plugin.yml once, into a temporary plugins folder. It then sends
 * explosion and right-click events through the shared PluginManager and checks blocks, block
 * metadata, player messages and the saved config.yml. The plugin lives for the whole class, while
 * each test makes its own World so block state does not carry over.
 */
package lee.code.ObsidianBreaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PluginMainTest {

    @ClassRule
    public static final TemporaryFolder plugins = new TemporaryFolder();

    @BeforeClass
    public static void enable() throws Exception {
        // Turns off bStats' relocation check, which throws for classes left in their unrelocated
        // package.
        System.setProperty("bstats.relocatecheck", "false");
        // Presets one key before loading so the config test can see it kept; the folder name has
        // to match plugin.yml's name, which load uses for the data folder.
        Files.write(new File(plugins.newFolder("ObsidianBreaker"), "config.yml").toPath(), "Durability.Bedrock: 5\n".getBytes());
        JavaPlugin.load(plugins.getRoot());
    }

    /**
     * Sends times separate explosion events at the block, each reaching every listener, and
     * returns the same block for chaining.
     */
    private static Block blast(Block block, EntityType by, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            Bukkit.getServer().getPluginManager().callEvent(new EntityExplodeEvent(by, block.getLocation()));
        }
        return block;
    }

    /**
     * The second getBlockAt gives the same cached Block, so the type just set is visible.
     */
    private static Block place(World world, Material type, int y) {
        world.getBlockAt(0, y, 0).setType(type);
        return world.getBlockAt(0, y, 0);
    }

    @Test
    public void enableAddsMissingDefaultsAndKeepsSetValues() throws Exception {
        // The preset Bedrock value of 5 stays and comes first; the missing defaults follow in the
        // order they were added, since the stub keeps insertion order and addDefault skips set
        // paths.
        assertEquals("Durability.Bedrock: 5\nRadius: 1\nEnable.Obsidian: true\nEnable.Bedrock: true\nDurability.Obsidian: 10\nItemDrops: true\nBlockDurabilityMessage: '&5&lBlock Durability: &e'\n", new String(Files.readAllBytes(plugins.getRoot().toPath().resolve("ObsidianBreaker/config.yml"))));
    }

    @Test
    public void obsidianBreaksOnTheTenthBlast() throws Exception {
        // Durability.Obsidian defaults to 10: nine blasts leave obsidian, the tenth turns it to
        // air.
        Block obsidian = blast(place(new World(), Material.OBSIDIAN, 64), EntityType.PRIMED_TNT, 9);
        assertEquals(Material.OBSIDIAN, obsidian.getType());
        assertEquals(Material.AIR, blast(obsidian, EntityType.PRIMED_TNT, 1).getType());
    }

    @Test
    public void dragonWaterAndBottomBedrockDamageNothing() throws Exception {
        World world = new World();
        Block obsidian = blast(place(world, Material.OBSIDIAN, 64), EntityType.ENDER_DRAGON, 1);
        // The water is one block above the obsidian, inside Radius 1, yet this blast must leave no
        // hits on it, just like the dragon's.
        blast(place(world, Material.WATER, 65), EntityType.PRIMED_TNT, 1);
        assertFalse(obsidian.hasMetadata("hits"));
        // Y -64 is the stub world's minimum height; six blasts pass the bedrock durability of 5,
        // yet the bedrock must stay.
        assertEquals(Material.BEDROCK, blast(place(world, Material.BEDROCK, -64), EntityType.PRIMED_TNT, 6).getType());
    }

    @Test
    public void stickShowsDurabilityLeftOncePerClick() throws Exception {
        Block obsidian = blast(place(new World(), Material.OBSIDIAN, 64), EntityType.PRIMED_TNT, 3);
        Player player = new Player(Material.STICK);
        // Fires the click once per hand, but one message is expected, so only one hand may report.
        for (EquipmentSlot hand : EquipmentSlot.values()) {
            Bukkit.getServer().getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, obsidian, hand));
        }
        // Three of ten hits used leaves 7/10; the &-codes of the message template come back as
        // section-sign codes.
        assertEquals(Collections.singletonList("\u00a75\u00a7lBlock Durability: \u00a7e7/10"), player.getMessages());
    }
}
