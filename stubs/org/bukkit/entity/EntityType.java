// Stand-in for the Bukkit API.
package org.bukkit.entity;

public enum EntityType { PRIMED_TNT, ENDER_DRAGON }
