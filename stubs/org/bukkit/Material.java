// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material { AIR, BEDROCK, OBSIDIAN, WATER, STICK, POTATO }
