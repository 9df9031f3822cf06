/*
 * Writes default settings for the blast radius, which blocks can break, their durabilities, item
 * drops and the durability message into the "config" file and saves it, returning a console status
 * line.
 */
package lee.code.ObsidianBreaker.Config;

public class LangManager {

    public String CheckLang() {

        ConfigManager.getConfig("config").getData().addDefault("Radius", 1);

        ConfigManager.getConfig("config").getData().addDefault("Enable.Obsidian", true);
        ConfigManager.getConfig("config").getData().addDefault("Enable.Bedrock", true);

        ConfigManager.getConfig("config").getData().addDefault("Durability.Obsidian", 10);
        ConfigManager.getConfig("config").getData().addDefault("Durability.Bedrock", 100);

        ConfigManager.getConfig("config").getData().addDefault("ItemDrops", true);
        ConfigManager.getConfig("config").getData().addDefault("BlockDurabilityMessage", "&5&lBlock Durability: &e");

        // Without copyDefaults the defaults stay in memory only, so the save below would not write
        // any missing keys.
        ConfigManager.getConfig("config").getData().options().copyDefaults(true);
        ConfigManager.getConfig("config").save();

        return "ObsidianBreaker > Settings were successfully loaed.";
    }
}
