// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

    private final ItemStack inMainHand;
    private final List<String> messages = new ArrayList<>();

    public Player(Material inMainHand) { this.inMainHand = new ItemStack(inMainHand); }

    public PlayerInventory getInventory() { return () -> inMainHand; }
    public List<String> getMessages() { return messages; }

    /**
     * Prints and records the message for getMessages; Bukkit sends it to the player's client.
     */
    public void sendMessage(String message) {
        System.out.println(message);
        messages.add(message);
    }
}
