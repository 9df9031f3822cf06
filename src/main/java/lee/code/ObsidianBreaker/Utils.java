package lee.code.ObsidianBreaker;

import org.bukkit.ChatColor;

public class Utils {

    // This method is called to parse and replace color codes.
    public String format(String format) {
        // Turns '&' codes into chat colours, e.g. "&5" becomes purple.
        return ChatColor.translateAlternateColorCodes('&', format);
    }
}
