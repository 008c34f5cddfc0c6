/*
 * Handles the mb command. With no arguments it sends the main help. The config subcommand reloads
 * or resets the lang, settings and heads files and reassigns the shared config handles before
 * replying. Any other first argument gets a help message. Tab completion offers config for the
 * first argument, and reload or reset for the second.
 */
package de.evdetor.mobheads.commands

import de.evdetor.mobheads.utils.configHeads
import de.evdetor.mobheads.utils.configLang
import de.evdetor.mobheads.utils.configSettings
import de.evdetor.mobheads.utils.fileHeads
import de.evdetor.mobheads.utils.fileLang
import de.evdetor.mobheads.utils.fileSettings
import de.evdetor.mobheads.utils.getMsg
import de.evdetor.mobheads.utils.prefix
import org.bukkit.command.Command
import org.bukkit.command.CommandExecutor
import org.bukkit.command.CommandSender
import org.bukkit.command.TabCompleter
import java.util.Locale

class MainCommand : CommandExecutor, TabCompleter {
    override fun onCommand(sender: CommandSender, command: Command, label: String, args: Array<out String>): Boolean {
        //Help
        if (args.isEmpty()) {
            sender.sendMessage("$prefix ${getMsg("Commands.Main.Help")}")
            // Returning false makes Bukkit also show the command's usage text from the plugin
            // description.
            return false
        }
        // Subcommands match case-insensitively, so Config and CONFIG both reach the config branch.
        when (args[0].lowercase(Locale.getDefault())) {
            "config" -> {
                if (args.size < 2) {
                    sender.sendMessage(prefix + " " + getMsg("Commands.Config.Help"))
                    return false
                }
                when (args[1].lowercase(Locale.getDefault())) {
                    "reload" -> {
                        // Each reload() result replaces its shared handle, and the confirmation is
                        // sent only after all three are swapped.
                        configLang = fileLang.reload()
                        configSettings = fileSettings.reload()
                        configHeads = fileHeads.reload()
                        sender.sendMessage(prefix + " " + getMsg("Commands.Config.Reload"))
                    }
                    "reset" -> {
                        // Each handle is fetched with getConfig only after its file's reset call,
                        // so it reflects the state after the reset.
                        fileLang.reset()
                        configLang = fileLang.getConfig()
                        fileSettings.reset()
                        configSettings = fileSettings.getConfig()
                        fileHeads.reset()
                        configHeads = fileHeads.getConfig()
                        sender.sendMessage(prefix + " " + getMsg("Commands.Config.Reset"))
                    }
                    else -> {
                        sender.sendMessage(prefix + " " + getMsg("Commands.Config.Help"))
                    }
                }
            }
            else -> sender.sendMessage("$prefix ${getMsg("Commands.SMP.Help")}")
        }
        return true
    }

    override fun onTabComplete(sender: CommandSender, command: Command, label: String, args: Array<out String>): MutableList<String> {
        val tab: MutableList<String> = ArrayList()
        if (args.size < 2) {
            tab.add("config")
        } else if (args.size == 2 && args[0] == "config") {
            tab.add("reload")
            tab.add("reset")
        }
        return tab
    }
}
