// Stand-in for the Minecraft server's Bukkit API: only what the plug-in and StandInServer use.
package org.bukkit.event.entity

import org.bukkit.entity.Entity
import org.bukkit.entity.LivingEntity
import org.bukkit.event.Event

class EntityDeathEvent(val entity: LivingEntity) : Event()

class EntityDamageByEntityEvent(val damager: Entity, val entity: Entity, val damage: Double) : Event()
