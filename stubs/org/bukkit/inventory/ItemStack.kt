// Stand-in for the Minecraft server's Bukkit API: only what the plug-in and StandInServer use.
package org.bukkit.inventory

import org.bukkit.Material
import org.bukkit.enchantments.Enchantment
import org.bukkit.inventory.meta.ItemMeta
import org.bukkit.inventory.meta.StandInMeta

/**
 * getItemMeta hands out a copy, as the server does: changes count once setItemMeta sets it back.
 */
class ItemStack(val type: Material) {
    private var meta = StandInMeta()

    fun getItemMeta(): ItemMeta = meta.copy()

    fun setItemMeta(itemMeta: ItemMeta?): Boolean {
        meta = (itemMeta as StandInMeta?)?.copy() ?: StandInMeta()
        return true
    }

    fun getEnchantmentLevel(ench: Enchantment) = meta.enchants[ench] ?: 0

    override fun toString() = "$type $meta"
}

enum class ItemFlag { HIDE_ENCHANTS }

interface PlayerInventory {
    val itemInMainHand: ItemStack
}
