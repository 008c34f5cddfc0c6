// Stand-in for the Minecraft server's Bukkit API: only what the plug-in and StandInServer use.
package org.bukkit.configuration.file

import java.io.File
import org.yaml.snakeyaml.Yaml

/**
 * Paths are '.'-separated keys. A missing key reads as null, false, 0 or an empty list.
 */
abstract class FileConfiguration {
    private var root: Map<*, *> = mapOf<String, Any>()

    private fun get(path: String): Any? = path.split('.').fold<String, Any?>(root) { node, key -> (node as? Map<*, *>)?.get(key) }

    fun isSet(path: String) = get(path) != null

    fun getString(path: String) = get(path)?.toString()

    fun getBoolean(path: String) = get(path) as? Boolean ?: false

    fun getInt(path: String) = (get(path) as? Number)?.toInt() ?: 0

    fun getDouble(path: String) = (get(path) as? Number)?.toDouble() ?: 0.0

    fun getStringList(path: String) = (get(path) as? List<*>)?.map { it.toString() } ?: listOf()

    /** Throws when the file isn't YAML or its top level isn't a map. */
    fun load(file: File) {
        root = Yaml().load<Any?>(file.readText()) as Map<*, *>? ?: mapOf<String, Any>()
    }

    fun save(file: File) = file.writeText(Yaml().dump(root))
}

class YamlConfiguration : FileConfiguration()
