// Stand-in for the Minecraft server that loads this plug-in, not the server itself: it reads
// plugin.yml, enables the main class, fires events and runs console lines from standard input.
package org.bukkit

import java.lang.reflect.Method
import java.lang.reflect.Proxy
import org.bukkit.command.ConsoleCommandSender
import org.bukkit.enchantments.Enchantment
import org.bukkit.entity.Entity
import org.bukkit.entity.EntityType
import org.bukkit.entity.Item
import org.bukkit.entity.LivingEntity
import org.bukkit.entity.Player
import org.bukkit.event.Event
import org.bukkit.event.EventHandler
import org.bukkit.event.Listener
import org.bukkit.event.entity.EntityDamageByEntityEvent
import org.bukkit.event.entity.EntityDeathEvent
import org.bukkit.inventory.ItemStack
import org.bukkit.inventory.PlayerInventory
import org.bukkit.plugin.Plugin
import org.bukkit.plugin.PluginManager
import org.bukkit.plugin.java.JavaPlugin
import org.yaml.snakeyaml.Yaml

object StandInServer : Server, PluginManager, ConsoleCommandSender, World {
    /** Every line printed, for the tests. */
    val sent = ArrayList<String>()
    lateinit var plugin: JavaPlugin
    private val handlers = ArrayList<Pair<Listener, Method>>()

    override val pluginManager: PluginManager get() = this

    override fun sendMessage(message: String) {
        println(message)
        sent += message
    }

    fun start() {
        val description = Yaml().load<Map<String, Any>>(javaClass.getResource("/plugin.yml")!!.readText())
        plugin = Class.forName(description["main"].toString()).getDeclaredConstructor().newInstance() as JavaPlugin
        plugin.description = description
        plugin.onLoad()
        plugin.onEnable()
        sendMessage("Enabled ${description["name"]} v${description["version"]}")
    }

    /**
     * One console line: a plugin.yml command, "tab <line>",
     * "kill <TYPE>[:<VARIANT>] [<player> [<looting level> [<permission> ...]]]" or
     * "explode <TYPE>[:<VARIANT>] <damage> [uncharged]".
     */
    fun run(line: String) {
        val words = line.split(" ")
        when (words[0]) {
            "tab" -> sendMessage(plugin.getCommand(words[1])!!.tabComplete(this, words[1], words.drop(2).toTypedArray()).joinToString(" "))
            "kill" -> {
                val killer = words.getOrNull(2)?.let { spawn("PLAYER:$it", words.getOrNull(3)?.toInt() ?: 0, words.drop(4)) }
                callEvent(EntityDeathEvent(spawn(words[1], killer = killer as Player?) as LivingEntity))
            }
            "explode" -> {
                val creeper = spawn(if (words.getOrNull(3) == "uncharged") "CREEPER" else "CREEPER:POWERED")
                callEvent(EntityDamageByEntityEvent(creeper, spawn(words[1]), words[2].toDouble()))
            }
            else -> plugin.getCommand(words[0])?.execute(this, words[0], words.drop(1).toTypedArray())
                ?: sendMessage("Unknown command. Use a plugin.yml command, tab, kill or explode.")
        }
    }

    /**
     * A new entity with 20 health. Its variant getters (Cat.catType, Sheep.color, ...) answer the
     * constant named VARIANT, or null; a player is named VARIANT and holds a sword with Looting.
     */
    private fun spawn(spec: String, looting: Int = 0, permissions: List<String> = listOf(), killer: Player? = null): Entity {
        val type = EntityType.valueOf(spec.substringBefore(':'))
        val variant = spec.substringAfter(':', "").ifEmpty { null }
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type.entityClass)) { _, method, args ->
            when (method.name) {
                "getType" -> type
                "getLocation" -> Location(this)
                "getHealth" -> 20.0
                "getKiller" -> killer
                "isPowered" -> variant == "POWERED"
                "getName" -> variant
                "getInventory" -> object : PlayerInventory {
                    override val itemInMainHand = ItemStack(Material.DIAMOND_SWORD).apply {
                        setItemMeta(getItemMeta().apply { addEnchant(Enchantment.LOOT_BONUS_MOBS, looting, true) })
                    }
                }
                "hasPermission" -> args[0] in permissions
                "sendMessage" -> sendMessage("[to $variant] ${args[0]}")
                "playSound" -> sendMessage("[$variant hears ${args[1]}]")
                else -> method.returnType.enumConstants?.find { it.toString() == variant }
            }
        } as Entity
    }

    /** Finds the listener's @EventHandler methods, private ones too. */
    override fun registerEvents(listener: Listener, plugin: Plugin) {
        for (method in listener.javaClass.declaredMethods)
            if (method.isAnnotationPresent(EventHandler::class.java)) handlers += listener to method.apply { isAccessible = true }
    }

    override fun callEvent(event: Event) {
        for ((listener, method) in handlers) if (method.parameterTypes[0].isInstance(event)) method.invoke(listener, event)
    }

    override fun dropItem(location: Location, item: ItemStack): Item {
        sendMessage("Dropped $item")
        return spawn("DROPPED_ITEM") as Item
    }
}

/** Runs the server until standard input ends. A line that fails prints its error, as the server logs it. */
fun main() {
    StandInServer.start()
    generateSequence(::readLine).forEach {
        try {
            StandInServer.run(it)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    StandInServer.plugin.onDisable()
}
