package de.evdetor.mobheads

import de.evdetor.mobheads.TestServer.PREFIX
import de.evdetor.mobheads.TestServer.edit
import de.evdetor.mobheads.TestServer.run
import de.evdetor.mobheads.utils.booster
import de.evdetor.mobheads.utils.prefix
import java.io.File
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test

class MainCommandTest {
    private val usage = "/mb config <reload|reset>"
    private val configHelp = "$PREFIX Use /mb config reload or /mb config reset."

    @BeforeEach
    fun reset() {
        run("mb config reset")
    }

    @Test
    fun `enabling reads the prefix and the boosters from the settings`() {
        // StandInServer.start prints this line after onEnable returns.
        assertEquals("Enabled MobHeads v1.0", TestServer.startup.last())
        assertEquals(PREFIX, prefix)
        assertEquals(mapOf("mobheads.booster.vip" to 5.0), booster)
    }

    @Test
    fun `a file that does not parse at start prints the failure and the hint, and the plug-in still enables`() {
        // TestServer writes a lang.yml that doesn't parse before the start. The startup output is
        // captured once, so it is the same whichever test runs first.
        val failure = listOf(" lang.yml Config failed to load! ^^ Reason above ^^", " Problems with changed Settings? Reset everything with /mb config reset")
        assertEquals(failure + "Enabled MobHeads v1.0", TestServer.startup)
    }

    @Test
    fun `mb and mb config send their help and the usage, other arguments their help alone`() {
        assertEquals(listOf("$PREFIX Mob heads drop from killed mobs. Manage the config files with /mb config.", usage), run("mb"))
        assertEquals(listOf(configHelp, usage), run("mb config"))
        // "Config" in capitals still gets the config help, and "bogus" gets no usage line.
        assertEquals(listOf(configHelp), run("mb Config bogus"))
        assertEquals(listOf("$PREFIX Unknown subcommand. Use /mb config."), run("mb other"))
    }

    @Test
    fun `tab offers config, then reload and reset after config`() {
        assertEquals(listOf("config"), run("tab mb "))
        assertEquals(listOf("reload reset"), run("tab mb config "))
        // An empty completion list joins to an empty string.
        assertEquals(listOf(""), run("tab mb Config "))
    }

    @Test
    fun `reload reads the edited files and reset writes the bundled ones again`() {
        // edit returns the reload output, so the edited reload message shows the changed lang.yml
        // was read.
        assertEquals(listOf("$PREFIX Reloaded!"), edit("lang", "Commands.Config.Reload" to "Reloaded!"))
        assertEquals(listOf("$PREFIX The config files were reset to their defaults."), run("mb config reset"))
        assertEquals(javaClass.getResource("/lang.yml")!!.readText(), File("plugins/MobHeads/lang.yml").readText())
    }
}
