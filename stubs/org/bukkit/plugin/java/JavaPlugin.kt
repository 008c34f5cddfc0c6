// Stand-in for the Minecraft server's Bukkit API: only what the plug-in and StandInServer use.
package org.bukkit.plugin.java

import java.io.File
import org.bukkit.Server
import org.bukkit.StandInServer
import org.bukkit.command.PluginCommand
import org.bukkit.plugin.Plugin

abstract class JavaPlugin : Plugin {
    /** plugin.yml, set by StandInServer before onLoad. */
    lateinit var description: Map<String, Any>
    private val commands = HashMap<String, PluginCommand>()

    val dataFolder get() = File("plugins", description["name"].toString())
    val server: Server get() = StandInServer

    /** The command as plugin.yml declares it, or null when it declares none of that name. */
    fun getCommand(name: String): PluginCommand? {
        val declared = description["commands"] as Map<*, *>
        if (name !in declared) return null
        return commands.getOrPut(name) { PluginCommand(name, ((declared[name] as Map<*, *>?)?.get("usage") ?: "").toString()) }
    }

    /** Copies the bundled resource into the data folder. */
    fun saveResource(resourcePath: String, replace: Boolean) {
        val file = File(dataFolder, resourcePath)
        if (file.exists() && !replace) return
        val resource = requireNotNull(javaClass.getResourceAsStream("/$resourcePath")) { "The embedded resource '$resourcePath' cannot be found" }
        file.parentFile.mkdirs()
        resource.use { file.writeBytes(it.readBytes()) }
    }

    open fun onLoad() {}

    open fun onEnable() {}

    open fun onDisable() {}
}
