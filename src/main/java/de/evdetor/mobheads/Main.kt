/*
 * Plugin entry point. On enable it stores itself in the companion field, builds the chat prefix
 * from the settings config and registers the head-drop listener. It then fills the booster table
 * from the settings and binds the mb command.
 */
package de.evdetor.mobheads

import de.evdetor.mobheads.commands.MainCommand
import de.evdetor.mobheads.modules.HeadDrop
import de.evdetor.mobheads.modules.HeadDropTemp
import de.evdetor.mobheads.utils.booster
import de.evdetor.mobheads.utils.configSettings
import de.evdetor.mobheads.utils.prefix
import net.md_5.bungee.api.ChatColor
import org.bukkit.plugin.java.JavaPlugin

class Main : JavaPlugin() {
    companion object {
        lateinit var plugin: JavaPlugin
    }

    override fun onLoad() {

    }

    override fun onEnable() {
        plugin = this
        prefix = ChatColor.translateAlternateColorCodes('&', configSettings.getString("Prefix").toString())

        //Enable modules
        HeadDrop
        server.pluginManager.registerEvents(HeadDropTemp(), this)
        //Load Booster
        configSettings.getStringList("Boosters").forEach {
            // A listed booster is skipped unless both its Permission and Bonus keys are set under
            // the path built as "Booster <name>."
            if (configSettings.isSet("Booster $it.Permission") && configSettings.isSet("Booster $it.Bonus"))
                booster[configSettings.getString("Booster $it.Permission").toString()] = configSettings.getDouble("Booster $it.Bonus")
        }

        // The executor and the tab completer are two separate MainCommand instances, and ?. skips
        // binding when getCommand returns null.
        getCommand("mb")?.setExecutor(MainCommand())
        getCommand("mb")?.tabCompleter = MainCommand()
    }

    override fun onDisable() {

    }
}
