// Stand-in for the Minecraft server's Bukkit API: only what the plug-in and StandInServer use.
package org.bukkit.inventory.meta

import org.bukkit.enchantments.Enchantment
import org.bukkit.inventory.ItemFlag
import org.bukkit.profile.PlayerProfile

interface ItemMeta {
    var displayName: String?
    var lore: List<String>?

    fun addEnchant(ench: Enchantment, level: Int, ignoreLevelRestriction: Boolean): Boolean

    fun addItemFlags(vararg itemFlags: ItemFlag)
}

interface SkullMeta : ItemMeta {
    var ownerProfile: PlayerProfile?
}

/** The meta of every stand-in item. Its collections are replaced, never changed, so copies stay apart. */
data class StandInMeta(
    override var displayName: String? = null,
    override var lore: List<String>? = null,
    var enchants: Map<Enchantment, Int> = mapOf(),
    var itemFlags: Set<ItemFlag> = setOf(),
    override var ownerProfile: PlayerProfile? = null,
) : SkullMeta {
    override fun addEnchant(ench: Enchantment, level: Int, ignoreLevelRestriction: Boolean): Boolean {
        enchants = enchants + (ench to level)
        return true
    }

    override fun addItemFlags(vararg itemFlags: ItemFlag) {
        this.itemFlags = this.itemFlags + itemFlags
    }
}
