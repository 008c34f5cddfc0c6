package de.evdetor.mobheads

import java.io.File
import org.bukkit.StandInServer
import org.yaml.snakeyaml.Yaml

/**
 * The stand-in server, started once for the whole run, since the plug-in keeps its config in
 * top-level properties. It starts with a lang.yml that doesn't parse.
 */
object TestServer {
    const val PREFIX = "§6[MobHeads]§7"
    private val folder = File("plugins/MobHeads")

    /** What the start printed. */
    val startup: List<String> by lazy {
        folder.deleteRecursively()
        folder.mkdirs()
        File(folder, "lang.yml").writeText("Commands: [")
        StandInServer.start()
        StandInServer.sent.toList()
    }

    /** What one console line printed. */
    fun run(line: String): List<String> {
        startup
        StandInServer.sent.clear()
        StandInServer.run(line)
        return StandInServer.sent.toList()
    }

    /** Sets '.'-separated keys in one of the plug-in's files, then runs mb config reload. */
    @Suppress("UNCHECKED_CAST")
    fun edit(name: String, vararg values: Pair<String, Any>): List<String> {
        val file = File(folder, "$name.yml")
        val root = Yaml().load<MutableMap<String, Any>>(file.readText())
        for ((path, value) in values) {
            val keys = path.split('.')
            keys.dropLast(1).fold(root) { section, key -> section[key] as MutableMap<String, Any> }[keys.last()] = value
        }
        file.writeText(Yaml().dump(root))
        return run("mb config reload")
    }
}
