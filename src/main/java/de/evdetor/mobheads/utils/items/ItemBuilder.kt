package de.evdetor.mobheads.utils.items

import java.net.URL
import java.util.Base64
import java.util.UUID
import org.bukkit.Bukkit
import org.bukkit.Material
import org.bukkit.enchantments.Enchantment
import org.bukkit.inventory.ItemFlag
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.meta.SkullMeta

/**
 * Changes the item's meta step by step; reading itemStack sets the meta back on the item.
 */
class ItemBuilder(material: Material) {
    private val item = ItemStack(material)
    private val meta = item.getItemMeta()

    val itemStack: ItemStack
        get() {
            item.setItemMeta(meta)
            return item
        }

    /**
     * The value is base64 of {"textures":{"SKIN":{"url":...}}}. Null, blank or a value without a
     * url leaves a plain head.
     */
    fun setSkullBase64(base64: String?): ItemBuilder {
        if (base64.isNullOrBlank()) return this
        val url = Regex("\"url\"\\s*:\\s*\"([^\"]+)\"").find(String(Base64.getDecoder().decode(base64)))?.groupValues?.get(1) ?: return this
        // The id comes from the texture, so heads with the same texture stack.
        val profile = Bukkit.createPlayerProfile(UUID.nameUUIDFromBytes(base64.toByteArray()))
        profile.textures.skin = URL(url)
        (meta as SkullMeta).ownerProfile = profile
        return this
    }

    /**
     * An empty name keeps the item's own name.
     */
    fun setName(name: String): ItemBuilder {
        if (name.isNotEmpty()) meta.displayName = name
        return this
    }

    /**
     * One lore line per "\n"; an empty lore adds none.
     */
    fun setLore(lore: String): ItemBuilder {
        if (lore.isNotEmpty()) meta.lore = lore.split("\n")
        return this
    }

    fun addEnchantments(enchants: Map<Enchantment, Int>): ItemBuilder {
        enchants.forEach { (ench, level) -> meta.addEnchant(ench, level, true) }
        return this
    }

    fun addItemFlag(flag: ItemFlag?): ItemBuilder {
        if (flag != null) meta.addItemFlags(flag)
        return this
    }
}
