// Stand-in for the Minecraft server's Bukkit API: only what the plug-in and StandInServer use.
package org.bukkit.enchantments;

/**
 * Java, so that getByName is a static method as on the server.
 */
public class Enchantment {
    public static final Enchantment LOOT_BONUS_MOBS = new Enchantment("LOOT_BONUS_MOBS");
    public static final Enchantment DURABILITY = new Enchantment("DURABILITY");
    public static final Enchantment MENDING = new Enchantment("MENDING");
    private final String name;

    private Enchantment(String name) {
        this.name = name;
    }

    public static Enchantment getByName(String name) {
        for (Enchantment enchantment : new Enchantment[] {LOOT_BONUS_MOBS, DURABILITY, MENDING})
            if (enchantment.name.equals(name)) return enchantment;
        return null;
    }

    @Override
    public String toString() {
        return name;
    }
}
