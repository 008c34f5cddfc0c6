// Stand-in for the Minecraft server's Bukkit API: only what the plug-in and StandInServer use.
package org.bukkit.profile

import java.net.URL
import java.util.UUID

interface PlayerProfile {
    val textures: PlayerTextures
}

interface PlayerTextures {
    var skin: URL?
}

data class StandInProfile(val uniqueId: UUID, override var skin: URL? = null) : PlayerProfile, PlayerTextures {
    override val textures get() = this
}
