// Stand-in for the Minecraft server's Bukkit API: only what the plug-in and StandInServer use.
package org.bukkit.plugin

import org.bukkit.event.Event
import org.bukkit.event.Listener

interface Plugin

interface PluginManager {
    fun registerEvents(listener: Listener, plugin: Plugin)

    fun callEvent(event: Event)
}
