/*
 * Lets explosions wear down obsidian and bedrock, breaking each block only after enough nearby
 * blasts, and lets players check how many hits a block has left. On enable, the config defaults
 * are written before the enabled materials and their durabilities are loaded into an in-memory
 * map. Each explosion walks a cube of blocks around its centre and counts hits in block metadata
 * under "hits". Right-clicking with a stick or potato reads that same metadata to report what
 * remains.
 */
package lee.code.ObsidianBreaker;

import java.util.HashMap;
import java.util.Map;

import lee.code.ObsidianBreaker.Config.ConfigManager;
import lee.code.ObsidianBreaker.Config.LangManager;

import org.bstats.bukkit.Metrics;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginMain extends JavaPlugin implements Listener {

    /**
     * Set in onEnable, so it is null before the plugin is enabled.
     */
    private static Plugin _plugin;
    public static Plugin getPlugin() { return _plugin; }

    Utils utils = new Utils();

    /**
     * Holds only the enabled materials, each with one "durability" entry, so containsKey also
     * works as the enable check.
     */
    private final Map<Material, HashMap<String, Integer>> data = new HashMap<>();

    @Override
    public void onEnable() {
        _plugin = this;
        ConfigManager.setPlugin(this);
        ConfigManager.addConfig("config");
        int pluginId = 7632;
        new Metrics(this, pluginId);
        getServer().getPluginManager().registerEvents(this, this);

        // Checks config file for existing keys, adds them if not, when done, saves.
        Bukkit.getConsoleSender().sendMessage(utils.format(new LangManager().CheckLang()));

        if (ConfigManager.getConfig("config").getData().getBoolean("Enable.Bedrock")) {
            data.put(Material.BEDROCK, new HashMap<>());
            data.get(Material.BEDROCK).put("durability", ConfigManager.getConfig("config").getData().getInt("Durability.Bedrock"));
        }

        if (ConfigManager.getConfig("config").getData().getBoolean("Enable.Obsidian")) {
            data.put(Material.OBSIDIAN, new HashMap<>());
            data.get(Material.OBSIDIAN).put("durability", ConfigManager.getConfig("config").getData().getInt("Durability.Obsidian"));
        }
    }

    @EventHandler
    public void onExplode(EntityExplodeEvent event) {

        // Explosions centred in water are ignored.
        if (event.getLocation().getBlock().getType() == Material.WATER) { return; }
        if (event.getEntityType() == EntityType.ENDER_DRAGON) { return; }

        ItemStack bedrock = new ItemStack(Material.BEDROCK);
        ItemStack obsidian = new ItemStack(Material.OBSIDIAN);

        // With Radius 1 the loops run from -1 to 1 on each axis, giving 3×3×3 = 27 blocks.
        int r = ConfigManager.getConfig("config").getData().getInt("Radius");
        Location center = event.getLocation();
        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    Block b = center.getWorld().getBlockAt(center.getBlockX() + x, center.getBlockY() + y, center.getBlockZ() + z);

                    if (data.containsKey(b.getType())) {

                        int resistance = data.get(b.getType()).get("durability");
                        // A block's first hit is recorded as 1 in the else branch, and later hits
                        // add 1 here. Block metadata lives in memory only, so counts are lost when
                        // the server restarts.
                        if (b.hasMetadata("hits")) {

                            b.setMetadata("hits", new FixedMetadataValue(this, b.getMetadata("hits").get(0).asInt() + 1));

                            // With obsidian durability 10, the first blast sets 1 and the ninth
                            // later blast reaches 10, so the block breaks on the tenth.
                            if (b.getMetadata("hits").get(0).asInt() >= resistance) {

                                if (b.getLocation().getBlock().getType() == Material.OBSIDIAN) {
                                    if (ConfigManager.getConfig("config").getData().getBoolean("ItemDrops")) {
                                        b.getLocation().getWorld().dropItemNaturally(b.getLocation(), obsidian);
                                    }
                                    // Subtracting the durability sets the count back to 0 (10 -
                                    // 10), which leaves the metadata on the emptied location
                                    // instead of removing it.
                                    b.setMetadata("hits", new FixedMetadataValue(this, b.getMetadata("hits").get(0).asInt() - ConfigManager.getConfig("config").getData().getInt("Durability.Obsidian")));
                                }

                                if (b.getLocation().getBlock().getType() == Material.BEDROCK) {
                                    if (ConfigManager.getConfig("config").getData().getBoolean("ItemDrops")) {
                                        b.getLocation().getWorld().dropItemNaturally(b.getLocation(), bedrock);
                                    }
                                    b.setMetadata("hits", new FixedMetadataValue(this, b.getMetadata("hits").get(0).asInt() - ConfigManager.getConfig("config").getData().getInt("Durability.Bedrock")));
                                }
                                // The effect plays at the explosion centre, once for each block
                                // broken.
                                b.setType(Material.AIR);
                                event.getLocation().getWorld().playEffect(event.getLocation(), Effect.DRAGON_BREATH, 1);
                            }
                        } else {
                            // Bottom-layer bedrock is never damaged.
                            if (b.getLocation().getBlockY() == b.getLocation().getWorld().getMinHeight() && b.getType() == Material.BEDROCK) {
                                continue;
                            }
                            // Records the first hit, so a later blast continues counting from 1.
                            b.setMetadata("hits", new FixedMetadataValue(this, 1));
                        }
                    }
                }
            }
        }
    }

    @EventHandler
    public void OnDurabilityCheck(PlayerInteractEvent event) {
        // The event also fires for the off hand, and this check stops the message from being sent
        // twice.
        if (event.getHand() != EquipmentSlot.HAND) return;

        if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
            if (event.getPlayer().getInventory().getItemInMainHand().getType() == Material.STICK || event.getPlayer().getInventory().getItemInMainHand().getType() == Material.POTATO) {
                // getClickedBlock is set whenever the action is RIGHT_CLICK_BLOCK.
                if (data.containsKey(event.getClickedBlock().getType())) {
                    int durability = data.get(event.getClickedBlock().getType()).get("durability");
                    if (event.getClickedBlock().hasMetadata("hits")) {
                        int hits = event.getClickedBlock().getMetadata("hits").get(0).asInt();
                        // The remaining hits are durability minus hits, so obsidian at 10 with 3
                        // hits shows "7/10".
                        event.getPlayer().sendMessage(utils.format(ConfigManager.getConfig("config").getData().getString("BlockDurabilityMessage")) + String.format("%s/%s", durability - hits, durability));

                    } else {
                        // A block with no hits yet shows full durability, for example "10/10".
                        event.getPlayer().sendMessage(utils.format(ConfigManager.getConfig("config").getData().getString("BlockDurabilityMessage")) + String.format("%s/%s", durability, durability));
                    }
                }
            }
        }
    }
}
