// Stand-in for the Minecraft server's Bukkit API: only what the plug-in and StandInServer use.
package org.bukkit.entity

import org.bukkit.DyeColor
import org.bukkit.Location
import org.bukkit.Sound
import org.bukkit.command.CommandSender
import org.bukkit.inventory.PlayerInventory

interface Entity {
    val type: EntityType
    val location: Location
}

interface LivingEntity : Entity {
    val health: Double
    val killer: Player?
}

interface Item : Entity

interface Player : LivingEntity, CommandSender {
    val name: String
    val inventory: PlayerInventory

    fun playSound(location: Location, sound: Sound, volume: Float, pitch: Float)

    fun hasPermission(name: String): Boolean

    fun sendTitle(title: String?, subtitle: String?, fadeIn: Int, stay: Int, fadeOut: Int)
}

interface Creeper : LivingEntity {
    val isPowered: Boolean
}

interface Axolotl : LivingEntity {
    val variant: Variant

    enum class Variant { LUCY, WILD, GOLD, CYAN, BLUE }
}

interface Cat : LivingEntity {
    val catType: Type

    enum class Type { TABBY, BLACK, RED, SIAMESE, BRITISH_SHORTHAIR, CALICO, PERSIAN, RAGDOLL, WHITE, JELLIE, ALL_BLACK }
}

interface Fox : LivingEntity {
    val foxType: Type

    enum class Type { RED, SNOW }
}

interface Horse : LivingEntity {
    val color: Color

    enum class Color { WHITE, CREAMY, CHESTNUT, BROWN, BLACK, GRAY, DARK_BROWN }
}

interface Llama : LivingEntity {
    val color: Color

    enum class Color { CREAMY, WHITE, BROWN, GRAY }
}

interface Parrot : LivingEntity {
    val variant: Variant

    enum class Variant { RED, BLUE, GREEN, CYAN, GRAY }
}

interface Rabbit : LivingEntity {
    val rabbitType: Type

    enum class Type { BROWN, WHITE, BLACK, BLACK_AND_WHITE, GOLD, SALT_AND_PEPPER, THE_KILLER_BUNNY }
}

interface Sheep : LivingEntity {
    val color: DyeColor?
}

interface Villager : LivingEntity {
    val profession: Profession

    enum class Profession { NONE, ARMORER, BUTCHER, CARTOGRAPHER, CLERIC, FARMER, FISHERMAN, FLETCHER, LEATHERWORKER, LIBRARIAN, MASON, NITWIT, SHEPHERD, TOOLSMITH, WEAPONSMITH }
}

interface ZombieVillager : LivingEntity {
    val villagerProfession: Villager.Profession?
}

/**
 * This stub has sixteen types. CAVE_SPIDER, SKELETON and ZOMBIE give LivingEntity as their class,
 * unlike Bukkit, where such types name their own interface, such as Zombie.
 */
enum class EntityType(val entityClass: Class<out Entity> = LivingEntity::class.java) {
    AXOLOTL(Axolotl::class.java), CAT(Cat::class.java), CAVE_SPIDER, CREEPER(Creeper::class.java),
    DROPPED_ITEM(Item::class.java), FOX(Fox::class.java), HORSE(Horse::class.java), LLAMA(Llama::class.java),
    PARROT(Parrot::class.java), PLAYER(Player::class.java), RABBIT(Rabbit::class.java), SHEEP(Sheep::class.java),
    SKELETON, VILLAGER(Villager::class.java), ZOMBIE, ZOMBIE_VILLAGER(ZombieVillager::class.java)
}
