package de.evdetor.mobheads.utils

import java.util.Locale
import net.md_5.bungee.api.ChatColor
import org.bukkit.Bukkit
import org.bukkit.entity.Player

fun consoleMessage(string: String) {
    Bukkit.getConsoleSender().sendMessage(string)
}

fun broadcastTitle(title: String, subtitle: String, fade: Int, stay: Int, out: Int) {
    for (player in Bukkit.getOnlinePlayers()) {
        player.sendTitle(title, subtitle, fade, stay, out)
    }
}

/**
 * Return the message from given String path
 * Also optionally include an Placeholder
 */
fun getMsg(path: String, player: Player? = null, input: String? = null): String {
    // A missing key returns the path itself, so a gap in the language file shows up as the raw
    // key.
    var message = configLang.getString(path) ?: path
    if (player != null) message = message.replace("%PLAYER%", player.name)
    if (input != null) message = message.replace("%INPUT%", input)
    return message
}

/**
 * Null becomes an empty string
 */
fun String?.colorCode(): String {
    return ChatColor.translateAlternateColorCodes('&', this ?: "")
}

/**
 * Placeholder in MobHeads
 * %PLAYER% stays unchanged if the killer is null
 */
fun String?.placeHolder(killer: Player?, name: String, odds: Double? = null): String {
    var message = this?.replace("\\n", "\n") ?: ""
    if (killer != null) message = message.replace("%PLAYER%", killer.name)
    if (odds != null) message = message.replace("%ODDS%", odds.toString())
    message = message.replace("%TYPE%", name)
    message = ChatColor.translateAlternateColorCodes('&', message)
    return message
}

/**
 * Clamps to 0..100, e.g. 150.0 gives 100.0. NaN passes through, since both comparisons are false.
 */
fun Double.toPercent(): Double {
    if (this < 0) return 0.0
    if (this > 100) return 100.0
    return this
}

/**
 * NotNull version for Double value
 */
fun Double?.notNull(): Double {
    return this ?: 0.0
}

/**
 * NotNull version for Int value
 */
fun Int?.notNull(): Int {
    return this ?: 0
}

/**
 * FancyName
 * Replace: _ -> " "
 */
fun String.fancy(): String {
    val output = ArrayList<String>()
    this.lowercase(Locale.ROOT).split("_").forEach {
        output += it.substring(0, 1).uppercase(Locale.getDefault()) + it.substring(1)
    }
    return output.joinToString(" ")
}
