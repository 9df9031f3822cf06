// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    private File dataFolder;
    private boolean enabled;

    /**
     * Not in Bukkit: creates plugin.yml's main class, sets its data folder and calls onEnable.
     */
    public static void load(File pluginsFolder) throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
        plugin.enabled = true;
        plugin.onEnable();
    }

    public void onEnable() {}
    public boolean isEnabled() { return enabled; }
    public Server getServer() { return Bukkit.getServer(); }
    public File getDataFolder() { return dataFolder; }
}
