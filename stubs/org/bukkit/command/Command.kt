// Stand-in for the Minecraft server's Bukkit API: only what the plug-in and StandInServer use.
package org.bukkit.command

interface CommandSender {
    fun sendMessage(message: String)
}

interface ConsoleCommandSender : CommandSender

interface CommandExecutor {
    fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean
}

interface TabCompleter {
    fun onTabComplete(sender: CommandSender, command: Command, label: String, args: Array<out String>): MutableList<String>?
}

open class Command(val name: String, val usage: String)

/** A command from plugin.yml. When its executor returns false, the sender gets the usage. */
class PluginCommand(name: String, usage: String) : Command(name, usage) {
    private var executor: CommandExecutor? = null
    var tabCompleter: TabCompleter? = null

    fun setExecutor(executor: CommandExecutor?) {
        this.executor = executor
    }

    fun execute(sender: CommandSender, label: String, args: Array<String>): Boolean {
        val success = executor!!.onCommand(sender, this, label, args)
        if (!success && usage.isNotEmpty()) sender.sendMessage(usage.replace("<command>", label))
        return success
    }

    fun tabComplete(sender: CommandSender, label: String, args: Array<String>): List<String> =
        tabCompleter?.onTabComplete(sender, this, label, args) ?: listOf()
}
