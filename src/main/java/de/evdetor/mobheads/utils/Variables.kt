package de.evdetor.mobheads.utils

import org.bukkit.configuration.file.FileConfiguration

/**
 * Empty until onEnable reads it from the settings, so the error messages of the first Config
 * loads print without it.
 */
var prefix: String = ""

/**
 * HashMap for storing booster values.
 */
val booster = HashMap<String, Double>()

val fileSettings = Config("settings")
val fileLang = Config("lang")
val fileHeads = Config("heads")

/**
 * After reload() these must be reassigned from its return value to see the new contents.
 */
var configSettings: FileConfiguration = fileSettings.getConfig()
var configLang: FileConfiguration = fileLang.getConfig()
var configHeads: FileConfiguration = fileHeads.getConfig()
