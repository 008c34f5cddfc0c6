/*
 * Keeps one YAML file from the plugin data folder in memory: construction loads it, first copying
 * the bundled resource of the same name when the file is missing. reload reads it again and
 * returns a new configuration object, so holders of the old one must take the returned value.
 */
package de.evdetor.mobheads.utils

import de.evdetor.mobheads.Main
import java.io.File
import org.bukkit.configuration.file.FileConfiguration
import org.bukkit.configuration.file.YamlConfiguration
import org.bukkit.plugin.java.JavaPlugin

class Config(
    private val name: String
) {
    private val plugin: JavaPlugin = Main.plugin
    private lateinit var configFile: File
    private lateinit var yamlConfig: YamlConfiguration

    init {
        load()
    }

    private fun load() {
        configFile = File(plugin.dataFolder, "$name.yml")
        if (!configFile.exists()) {
            configFile.parentFile.mkdirs()
            plugin.saveResource("$name.yml", true)
            configFile.createNewFile()
        }
        yamlConfig = YamlConfiguration()
        try {
            yamlConfig.load(configFile)
        } catch (e: Exception) {
            e.printStackTrace()
            consoleMessage("$prefix $name.yml Config failed to load! ^^ Reason above ^^")
            consoleMessage("$prefix Problems with changed Settings? Reset everything with /mb config reset")
        }
    }

    fun getConfig(): FileConfiguration {
        return yamlConfig
    }

    private fun save() {
        if (configFile.exists()) {
            yamlConfig.save(configFile)
            consoleMessage("$prefix ∙ ${configFile.name} saved")
        }
    }

    fun reset() {
        // Deleting first makes load copy the bundled default again.
        configFile.delete()
        load()
    }

    fun reload(): FileConfiguration {
        load()
        return yamlConfig
    }
}
