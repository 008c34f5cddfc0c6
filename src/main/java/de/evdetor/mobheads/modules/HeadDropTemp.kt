/*
 * Decides whether a dying mob drops its head. For a death with a player killer, or for any death
 * when player-only kills are off, the chance in percent is the base odds, plus the looting bonus
 * times the looting level, plus the killer's booster bonuses. That chance is rolled against a
 * uniform draw in the range 0 to 100. A second handler catches lethal hits from a powered creeper
 * and drops the head either outright or after rolling only the base odds. Global settings of none
 * defer to per-head values in the heads config.
 */
package de.evdetor.mobheads.modules

import de.evdetor.mobheads.utils.booster
import de.evdetor.mobheads.utils.configHeads
import de.evdetor.mobheads.utils.configSettings
import de.evdetor.mobheads.utils.items.EntityData
import de.evdetor.mobheads.utils.items.EntityHeadBuilder
import de.evdetor.mobheads.utils.notNull
import de.evdetor.mobheads.utils.placeHolder
import de.evdetor.mobheads.utils.prefix
import de.evdetor.mobheads.utils.toPercent
import kotlin.random.Random
import org.bukkit.Sound
import org.bukkit.enchantments.Enchantment
import org.bukkit.entity.Creeper
import org.bukkit.entity.LivingEntity
import org.bukkit.entity.Player
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.entity.EntityDamageByEntityEvent
import org.bukkit.event.entity.EntityDeathEvent

class HeadDropTemp : Listener {
    @EventHandler
    private fun onKill(e: EntityDeathEvent) {
        // A death without a player killer passes only when Only Player Kills is false.
        if (e.entity.killer != null || !configSettings.getBoolean("Only Player Kills")) {
            val entityName = EntityData().toName(e.entity)
            val lootingLevel = e.entity.killer?.inventory?.itemInMainHand?.getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS).notNull()
            // The booster part is added only when there is a killer; for example, a global Drop
            // Chance of 5, a Looting Bonus of 2, looting level 3 and a 10 booster give 5 + 2 × 3 +
            // 10 = 21.
            val finalChance: Double = calculateOdds(entityName, lootingLevel) + (e.entity.killer?.let { getBoosterBonus(it) } ?: 0.0)

            //Debug
            if (configSettings.getBoolean("Debug") && e.entity.killer != null)
                e.entity.killer!!.sendMessage("$prefix Entity Name: §9${entityName}§7 | Odds: §9$finalChance")



            // The draw lies in [0, 100), so a chance of 21 drops a head on about 21% of deaths,
            // 100 or more always drops one, and 0 or less never does.
            if (finalChance > Random.nextDouble(0.0, 100.0)) {
                val loc = e.entity.location
                loc.world?.dropItem(loc, EntityHeadBuilder().getHead(entityName, e.entity.killer))
                if (configSettings.getString("Drop Sound") != "none" && e.entity.killer != null)
                    // The configured text is used as a Sound enum constant name; the head has
                    // already been dropped before the sound plays.
                    e.entity.killer!!.playSound(loc, Sound.valueOf(configSettings.getString("Drop Sound").toString()), 1f, 1f)
                if (configSettings.getString("Drop Message") != "none" && e.entity.killer != null)
                    e.entity.killer!!.sendMessage("$prefix " + configSettings.getString("Drop Message").placeHolder(e.entity.killer!!, entityName))
            }
        }
    }

    @EventHandler
    private fun onChargedCreeperBlow(e: EntityDamageByEntityEvent) {
        if (e.entity !is LivingEntity) return
        val entity = e.entity as LivingEntity
        // Tests whether this hit, after armour and unless cancelled, would bring health to zero or
        // below before the damage is applied.
        if (!e.isCancelled && entity.health - e.finalDamage <= 0 && e.damager is Creeper && (e.damager as Creeper).isPowered) {
            val loc = e.entity.location
            val entityName = EntityData().toName(e.entity)
            // With Charged Creeper true, the head drops with no roll; otherwise calculateOdds runs
            // with looting 0 and no booster, and getHead is called without a killer.
            if (configSettings.getBoolean("Charged Creeper")) loc.world?.dropItem(loc, EntityHeadBuilder().getHead(entityName)) else {
                val odds = calculateOdds(entityName)
                if (odds > Random.nextDouble(0.0, 100.0)) loc.world?.dropItem(loc, EntityHeadBuilder().getHead(entityName))
            }
        }
    }

    // A global setting of "none" falls back to the per-head values
    private fun calculateOdds(entityName: String, lootingLevel: Int = 0): Double {
        // Only the exact text none defers to "<entityName>.Drop Chance" in the heads config; any
        // other setting is read with getDouble, which yields 0 when the path is missing or not
        // numeric.
        val baseOdds = if (configSettings.getString("Drop Chance") == "none") configHeads.getDouble("$entityName.Drop Chance").toPercent() else configSettings.getDouble("Drop Chance")
        // The per-level bonus is multiplied by lootingLevel, so level 0 adds nothing.
        val lootingOdds = (if (configSettings.getString("Looting Bonus") == "none") configHeads.getDouble("$entityName.Looting Bonus").toPercent() else configSettings.getDouble("Looting Bonus")) * lootingLevel
        return baseOdds + lootingOdds
    }

    /**
     * Adds the bonus of every booster permission the player holds, so boosters stack; a player
     * holding none gets 0.0.
     */
    private fun getBoosterBonus(player: Player): Double {
        var finalBonus = 0.0
        for ((key, value) in booster)
            if (player.hasPermission(key)) finalBonus += value
        return finalBonus
    }
}
