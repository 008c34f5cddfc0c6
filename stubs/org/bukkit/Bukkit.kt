// Stand-in for the Minecraft server's Bukkit API: only what the plug-in and StandInServer use.
package org.bukkit

import java.util.UUID
import org.bukkit.command.ConsoleCommandSender
import org.bukkit.entity.Item
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemStack
import org.bukkit.plugin.PluginManager
import org.bukkit.profile.PlayerProfile
import org.bukkit.profile.StandInProfile

object Bukkit {
    @JvmStatic fun getConsoleSender(): ConsoleCommandSender = StandInServer

    // The stand-in has no players online.
    @JvmStatic fun getOnlinePlayers(): Collection<Player> = listOf()

    @JvmStatic fun createPlayerProfile(uniqueId: UUID): PlayerProfile = StandInProfile(uniqueId)
}

interface Server {
    val pluginManager: PluginManager
}

interface World {
    fun dropItem(location: Location, item: ItemStack): Item
}

class Location(val world: World?)

/**
 * This stub has two materials, unlike Bukkit's Material, which lists every block and item.
 */
enum class Material { PLAYER_HEAD, DIAMOND_SWORD }

enum class Sound { ENTITY_ITEM_PICKUP }

enum class DyeColor { WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK }
