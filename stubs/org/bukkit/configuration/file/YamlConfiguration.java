// Stand-in for the Bukkit API. Keys are flat dotted paths.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

    private final Map<String, Object> values = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (FileReader reader = new FileReader(file)) {
            Map<String, Object> loaded = new Yaml().load(reader);
            if (loaded != null) config.values.putAll(loaded);
        } catch (IOException missing) { }
        return config;
    }

    public YamlConfigurationOptions options() { return new YamlConfigurationOptions(); }
    /**
     * Stores the default as a real value when unset, so it is always saved; Bukkit keeps defaults
     * apart, saving them only under copyDefaults(true), ignored here.
     */
    public void addDefault(String path, Object value) { values.putIfAbsent(path, value); }
    public boolean isSet(String path) { return values.containsKey(path); }
    public boolean getBoolean(String path) { return getBoolean(path, false); }
    public boolean getBoolean(String path, boolean def) { return isSet(path) ? (Boolean) values.get(path) : def; }
    public int getInt(String path) { return isSet(path) ? (Integer) values.get(path) : 0; }
    public String getString(String path) { return isSet(path) ? values.get(path).toString() : null; }

    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (FileWriter writer = new FileWriter(file)) {
            new Yaml(options).dump(values, writer);
        }
    }
}
