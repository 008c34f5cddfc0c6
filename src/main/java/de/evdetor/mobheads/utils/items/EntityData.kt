/*
 * Builds a readable display name for an entity, starting from its type name formatted by the
 * imported fancy extension. For some entity types it adds the variant, colour, profession or
 * charge to that name, and for two types it replaces the name completely. The class keeps no
 * state, so each call depends only on the entity passed in.
 */
package de.evdetor.mobheads.utils.items

import de.evdetor.mobheads.utils.fancy
import org.bukkit.entity.Axolotl
import org.bukkit.entity.Cat
import org.bukkit.entity.Creeper
import org.bukkit.entity.Entity
import org.bukkit.entity.EntityType
import org.bukkit.entity.Fox
import org.bukkit.entity.Horse
import org.bukkit.entity.Llama
import org.bukkit.entity.Parrot
import org.bukkit.entity.Player
import org.bukkit.entity.Rabbit
import org.bukkit.entity.Sheep
import org.bukkit.entity.Villager
import org.bukkit.entity.ZombieVillager

class EntityData {

    fun toName(entity: Entity): String {
        // This default is returned unchanged for any type without its own branch, because the else
        // branch does nothing.
        var name = entity.type.name.fancy()
        when (entity.type) {
            EntityType.AXOLOTL -> {
                val mob = entity as Axolotl
                name = "${mob.variant.name.fancy()} $name"
            }
            EntityType.CAT -> {
                val mob = entity as Cat
                name = "${mob.catType.name.fancy()} $name"
            }
            EntityType.CREEPER -> {
                val mob = entity as Creeper
                // Only powered creepers get the prefix; an uncharged creeper keeps the plain type
                // name.
                if (mob.isPowered) name = "Charged $name"
            }
            EntityType.FOX -> {
                val mob = entity as Fox
                // Snow foxes get a suffix instead of a prefix, as in "<name> Snow"; every other
                // fox type keeps the plain type name.
                if (mob.foxType == Fox.Type.SNOW) name = "$name Snow"
            }
            EntityType.HORSE -> {
                val mob = entity as Horse
                name = "${mob.color.name.fancy()} $name"
            }
            EntityType.LLAMA -> {
                val mob = entity as Llama
                name = "${mob.color.name.fancy()} $name"
            }
            EntityType.PARROT -> {
                val mob = entity as Parrot
                name = "${mob.variant.name.fancy()} $name"
            }
            EntityType.PLAYER -> {
                val mob = entity as Player
                // Players use their own name, which discards the type-based name entirely.
                name = mob.name
            }
            EntityType.RABBIT -> {
                val mob = entity as Rabbit
                name = "${mob.rabbitType.name.fancy()} $name"
            }
            EntityType.SHEEP -> {
                val mob = entity as Sheep
                // The sheep colour can be null, and a null colour falls back to "White".
                name = "${mob.color?.name?.fancy() ?: "White"} $name"
            }
            EntityType.VILLAGER -> {
                val mob = entity as Villager
                name = "${mob.profession.name.fancy()} $name"
            }
            EntityType.ZOMBIE_VILLAGER -> {
                val mob = entity as ZombieVillager
                // A null profession becomes "None", which gives "Zombie None Villager".
                val prof = mob.villagerProfession?.name?.fancy() ?: "None"
                // The name is built from scratch rather than by prefixing the type name.
                name = "Zombie $prof Villager"
            }
            else -> {
            }
        }
        return name


    }
}
