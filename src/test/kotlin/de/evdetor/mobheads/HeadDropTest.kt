package de.evdetor.mobheads

import de.evdetor.mobheads.TestServer.PREFIX
import de.evdetor.mobheads.TestServer.edit
import de.evdetor.mobheads.TestServer.run
import java.util.Base64
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class HeadDropTest {
    /**
     * A Zombie head with no killer has no lore and no owner profile, so it has no skin.
     */
    private val zombieHead = "Dropped PLAYER_HEAD StandInMeta(displayName=§2Zombie Head, lore=null, enchants={}, itemFlags=[], ownerProfile=null)"
    /**
     * A kill by Steve adds one gray lore line naming him.
     */
    private val zombieHeadOfSteve = zombieHead.replace("lore=null", "lore=[§7Dropped by Steve]")

    @BeforeEach
    fun reset() {
        // The server and plug-in stay up for the whole run, so each test starts by writing the
        // bundled config files back; the reset's output is not checked.
        run("mb config reset")
    }

    @Test
    fun `a player kill drops the head at the per-head odds plus looting and booster`() {
        edit("settings", "Debug" to true)
        edit("heads", "Zombie.Drop Chance" to 150)
        assertEquals(listOf(
            "[to Steve] $PREFIX Entity Name: §9Zombie§7 | Odds: §9109.5",
            zombieHeadOfSteve,
            "[Steve hears ENTITY_ITEM_PICKUP]",
            "[to Steve] $PREFIX §7You got a §6Zombie §7head!",
        ), run("kill ZOMBIE Steve 3 mobheads.booster.vip"))
    }

    @Test
    fun `a lethal charged creeper blow drops the head without lore`() {
        assertEquals(listOf(zombieHead), run("explode ZOMBIE 30"))
    }

    @Test
    fun `a blow that is not lethal or not charged drops nothing, and with Charged Creeper off the odds decide`() {
        // A 5-point blow leaves the zombie at 15 of its 20 health, and "uncharged" spawns a plain
        // creeper.
        assertEquals(listOf<String>(), run("explode ZOMBIE 5"))
        assertEquals(listOf<String>(), run("explode ZOMBIE 30 uncharged"))
        // With Charged Creeper off, the same lethal blow drops nothing at Drop Chance 0 and a head
        // at 100.
        edit("settings", "Charged Creeper" to false, "Drop Chance" to 0)
        assertEquals(listOf<String>(), run("explode ZOMBIE 30"))
        edit("settings", "Drop Chance" to 100)
        assertEquals(listOf(zombieHead), run("explode ZOMBIE 30"))
    }

    @Test
    fun `global settings other than none replace the per-head values, and a booster needs its permission`() {
        edit("settings", "Debug" to true, "Drop Chance" to 100, "Looting Bonus" to 2, "Head Name" to "&cHead of %TYPE%")
        // Steve has looting 3 but holds only other.permission, not mobheads.booster.vip.
        val out = run("kill ZOMBIE Steve 3 other.permission")
        // 106.0 equals 100 plus 2 for each of the 3 looting levels, with nothing added by the
        // booster.
        assertEquals("[to Steve] $PREFIX Entity Name: §9Zombie§7 | Odds: §9106.0", out[0])
        assertTrue(out[1].startsWith("Dropped PLAYER_HEAD StandInMeta(displayName=§cHead of Zombie,"), out[1])
    }

    @Test
    fun `kills without a player drop nothing while Only Player Kills is on`() {
        edit("settings", "Drop Chance" to 100)
        assertEquals(listOf<String>(), run("kill ZOMBIE"))
        edit("settings", "Only Player Kills" to false)
        assertEquals(listOf(zombieHead), run("kill ZOMBIE"))
    }

    @Test
    fun `entities are named by their type and variant`() {
        // At Drop Chance 0 nothing drops, so each kill prints only the debug line with odds 0.0.
        edit("settings", "Debug" to true, "Drop Chance" to 0)
        mapOf(
            "CAT:ALL_BLACK" to "All Black Cat", "SHEEP" to "White Sheep", "ZOMBIE_VILLAGER" to "Zombie None Villager",
            "FOX:SNOW" to "Fox Snow", "FOX:RED" to "Fox", "PLAYER:Alex" to "Alex", "CREEPER:POWERED" to "Charged Creeper",
            "CAVE_SPIDER" to "Cave Spider",
        ).forEach { (entity, name) ->
            assertEquals(listOf("[to Steve] $PREFIX Entity Name: §9$name§7 | Odds: §90.0"), run("kill $entity Steve"))
        }
    }

    @Test
    fun `a head gets its enchants, the hide flag and its skin`() {
        val url = "http://textures.minecraft.net/texture/abc"
        // The texture has the JSON shape that ItemBuilder.setSkullBase64 reads, so the head gets a
        // profile whose skin is this URL.
        val texture = Base64.getEncoder().encodeToString("""{"textures":{"SKIN":{"url":"$url"}}}""".toByteArray())
        edit("heads", "Skeleton.Drop Chance" to 100, "Skeleton.Head Texture" to texture)
        val drop = run("kill SKELETON Steve")[0]
        // The enchants come from a HashMap, so their order isn't fixed.
        assertTrue(Regex("enchants=\\{(DURABILITY=3, MENDING=1|MENDING=1, DURABILITY=3)}, itemFlags=\\[HIDE_ENCHANTS]").containsMatchIn(drop), drop)
        // StandInProfile's data-class text ends with the skin, and then its closing parenthesis.
        assertTrue("skin=$url)" in drop, drop)
    }

    @Test
    fun `Drop Sound and Drop Message none play and send nothing`() {
        edit("settings", "Drop Chance" to 100, "Drop Sound" to "none", "Drop Message" to "none")
        // Only the drop line is left: no sound line and no "[to Steve]" message.
        assertEquals(listOf(zombieHeadOfSteve), run("kill ZOMBIE Steve"))
    }
}
