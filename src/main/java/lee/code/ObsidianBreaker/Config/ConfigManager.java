/*
 * Keeps YAML files from the plugin's data folder in a static registry keyed by name. setPlugin
 * must run before addConfig, which loads name.yml. Callers then fetch the instance with getConfig,
 * read or edit getData, and call save to write it back.
 */
package lee.code.ObsidianBreaker.Config;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigManager {

    private static JavaPlugin plugin;
    private static final Map<String, ConfigManager> configs = new HashMap<>();

    private final File file;
    private final YamlConfiguration data;

    private ConfigManager(File file) {
        this.file = file;
        this.data = YamlConfiguration.loadConfiguration(file);
    }

    public static void setPlugin(JavaPlugin plugin) { ConfigManager.plugin = plugin; }
    /**
     * Adding a name again replaces the instance and drops its unsaved edits; getConfig gives null
     * for a name never added.
     */
    public static void addConfig(String name) { configs.put(name, new ConfigManager(new File(plugin.getDataFolder(), name + ".yml"))); }
    public static ConfigManager getConfig(String name) { return configs.get(name); }

    public YamlConfiguration getData() { return data; }

    public void save() {
        try {
            data.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
