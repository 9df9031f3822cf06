// Stand-in for the Bukkit API; its main plays the server for a short try.
package org.bukkit;

import java.io.File;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

    private static final PluginManager pluginManager = new PluginManager();
    private static final Server server = () -> pluginManager;

    public static Server getServer() { return server; }
    public static CommandSender getConsoleSender() { return System.out::println; }

    /**
     * Not in Bukkit's class: loads the plugin from ./plugins, blasts and stick-clicks one obsidian
     * block ten times, then exits.
     */
    public static void main(String[] args) throws Exception {
        JavaPlugin.load(new File("plugins"));
        Location location = new Location(new World(), 0, 64, 0);
        location.getBlock().setType(Material.OBSIDIAN);
        Player player = new Player(Material.STICK);
        for (int blast = 0; blast < 10; blast++) {
            pluginManager.callEvent(new EntityExplodeEvent(EntityType.PRIMED_TNT, location));
            pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, location.getBlock(), EquipmentSlot.HAND));
        }
        System.exit(0);
    }
}
