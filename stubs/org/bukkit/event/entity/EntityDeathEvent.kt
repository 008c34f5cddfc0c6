// Stand-in for the Minecraft server's Bukkit API: only what the plug-in and StandInServer use.
package org.bukkit.event.entity

import org.bukkit.entity.Entity
import org.bukkit.entity.LivingEntity
import org.bukkit.event.Event

class EntityDeathEvent(val entity: LivingEntity) : Event()

/** The stand-in has no armour, so the final damage is the damage given. */
class EntityDamageByEntityEvent(val damager: Entity, val entity: Entity, val finalDamage: Double) : Event() {
    var isCancelled = false
}
