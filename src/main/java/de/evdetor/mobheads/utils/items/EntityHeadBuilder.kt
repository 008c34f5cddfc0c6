/*
 * Creates a player-head item stack for a named entity section and passes texture, name, lore,
 * enchantments and a hide flag to ItemBuilder. Each text value comes from the global settings
 * unless that setting is "none". In that case the entity's own section supplies it.
 */
package de.evdetor.mobheads.utils.items

import de.evdetor.mobheads.utils.colorCode
import de.evdetor.mobheads.utils.configHeads
import de.evdetor.mobheads.utils.configSettings
import de.evdetor.mobheads.utils.placeHolder
import org.bukkit.Material
import org.bukkit.enchantments.Enchantment
import org.bukkit.entity.Player
import org.bukkit.inventory.ItemFlag
import org.bukkit.inventory.ItemStack

class EntityHeadBuilder {
    /**
     * entityName is the head's section key. A settings value of "none" defers to that section; any
     * other value applies to every head.
     */
    fun getHead(entityName: String, killer: Player? = null): ItemStack {
        val skull = if (configSettings.getString("Head Texture") == "none") configHeads.getString("$entityName.Head Texture")
        else configSettings.getString("Head Texture")
        val name = if (configSettings.getString("Head Name") == "none") configHeads.getString("$entityName.Head Name")
        else configSettings.getString("Head Name")
        // Lore is built only when a killer is given, so a head created without one has null lore.
        val lore = if (killer == null) null
        else if (configSettings.getString("Head Lore") == "none") configHeads.getString("$entityName.Head Lore")
        else configSettings.getString("Head Lore")
        val enchants = HashMap<Enchantment, Int>()
        configHeads.getStringList("$entityName.Enchants").forEach {
            // Every listed enchantment name has to resolve, because an unknown name makes the !!
            // throw and stops the build.
            val ench = Enchantment.getByName(it)!!
            // The level comes from an "Enchant <name>" key and defaults to 1. For example,
            // "Enchants: [SHARPNESS]" with no "Enchant SHARPNESS" key gives SHARPNESS level 1.
            enchants[ench] = if (configHeads.isSet("$entityName.Enchant $it")) configHeads.getInt("$entityName.Enchant $it") else 1
        }
        // When hiding is off this is null, and the null is passed straight to addItemFlag.
        val hideEnchants = if (configHeads.getBoolean("$entityName.Enchants Hide")) ItemFlag.HIDE_ENCHANTS else null
        return ItemBuilder(Material.PLAYER_HEAD)
            .setSkullBase64(skull)
            .setName(name.colorCode().placeHolder(killer, entityName))
            .setLore(lore.colorCode().placeHolder(killer, entityName))
            .addEnchantments(enchants)
            .addItemFlag(hideEnchants)
            .itemStack
    }
}
