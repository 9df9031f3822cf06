// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.Location;
import org.bukkit.entity.EntityType;

/**
 * Has no blockList, unlike Bukkit's event.
 */
public class EntityExplodeEvent {

    private final EntityType entityType;
    private final Location location;

    public EntityExplodeEvent(EntityType entityType, Location location) {
        this.entityType = entityType;
        this.location = location;
    }

    public EntityType getEntityType() { return entityType; }
    public Location getLocation() { return location; }
}
