// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class World {

    private final Map<List<Integer>, Block> blocks = new HashMap<>();

    public Block getBlockAt(int x, int y, int z) {
        return blocks.computeIfAbsent(Arrays.asList(x, y, z), position -> new Block(new Location(this, x, y, z)));
    }

    /**
     * Fixed at -64; Bukkit gives each world's own floor.
     */
    public int getMinHeight() { return -64; }
    /**
     * Only prints; Bukkit spawns an item entity.
     */
    public void dropItemNaturally(Location location, ItemStack item) { System.out.println("Dropped " + item.getType()); }
    public void playEffect(Location location, Effect effect, int data) { System.out.println("Played " + effect); }
}
