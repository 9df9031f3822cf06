// Stand-in for the Bukkit API.
package org.bukkit.block;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.metadata.FixedMetadataValue;

public class Block {

    private final Location location;
    private final Map<String, FixedMetadataValue> metadata = new HashMap<>();
    private Material type = Material.AIR;

    public Block(Location location) { this.location = location; }

    public Location getLocation() { return location; }
    public Material getType() { return type; }
    public void setType(Material type) { this.type = type; }
    public boolean hasMetadata(String key) { return metadata.containsKey(key); }
    /**
     * A missing key gives a list holding one null; Bukkit returns an empty list.
     */
    public List<FixedMetadataValue> getMetadata(String key) { return Collections.singletonList(metadata.get(key)); }
    public void setMetadata(String key, FixedMetadataValue value) { metadata.put(key, value); }
}
