// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {
    /**
     * Ignores its argument; defaults always get saved here.
     */
    public YamlConfigurationOptions copyDefaults(boolean value) { return this; }
    public YamlConfigurationOptions header(String value) { return this; }
}
