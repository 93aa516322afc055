package com.telderix.mbapi.util;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;

/**
 * Contains utility methods for manipulating or checking locations.
 */
public class LocationUtil {
    private LocationUtil() { }

    /**
     * Checks that the blocks at the arguments are valid for the player to teleport to.
     * @param block the block underneath the player
     * @param low the block the player's feet will occupy when teleported
     * @param high the block the player's head will occupy when teleported
     * @return whether the player will be able to stand safely in the given location
     */
    public static boolean isValidTeleportDestination(Block block, Block low, Block high) {
        // The ground must be solid or liquid, the feet block passable and not lava, and the head
        // block passable and dry. The Y checks require the three blocks to stack upward. The last
        // clause allows liquid ground only when the feet block is liquid too: water over water
        // passes, but air over a lava pool fails.
        return isSafeGround(block.getType()) &&
               isSafeLowerBlock(low.getType()) && low.getY() > block.getY() &&
               isSafeUpperBlock(high.getType()) && high.getY() > low.getY() &&
               (!block.isLiquid() || low.isLiquid());
    }

    private static boolean isSafeGround(Material m) {
        // Liquids also appear in the passable list. Without the isLiquid term, water and lava
        // could never count as ground.
        return !isPassable(m) || isLiquid(m);
    }

    private static boolean isSafeLowerBlock(Material m) {
        return isPassable(m) && !Material.LAVA.equals(m) && !Material.STATIONARY_LAVA.equals(m);
    }

    private static boolean isSafeUpperBlock(Material m) {
        // Excluding liquids here rejects any spot that would put the player's head inside water or
        // lava.
        return isPassable(m) && !isLiquid(m);
    }

    private static boolean isLiquid(Material m) {
        // Flowing and stationary variants are separate Material values, so all four must be
        // listed.
        return Material.LAVA.equals(m)            ||
               Material.STATIONARY_LAVA.equals(m) ||
               Material.WATER.equals(m)           ||
               Material.STATIONARY_WATER.equals(m);
    }

    /**
     * Given a location, centers the location on its block, keeping the current height.
     *
     * @param w the world to create this location from
     * @param x the x-coordinate
     * @param y the y-coordinate
     * @param z the z-coordinate
     * @return the modified location
     */
    public static Location center(World w, double x, double y, double z) {
        // Pitch and yaw default to 0.
        return center(w, x, y, z, 0, 0);
    }

    /**
     * Given a location, centers the location on its block, keeping the current height.
     *
     * @param w the world to create this location from
     * @param x the x-coordinate
     * @param y the y-coordinate
     * @param z the z-coordinate
     * @param pitch the pitch
     * @param yaw the yaw
     * @return the modified location
     */
    public static Location center(World w, double x, double y, double z, float pitch, float yaw) {
        // Flooring before adding .5 centres the location on the containing block, including at
        // negative coordinates. For example, x = -3.2 floors to -4 and gives -3.5, the centre of
        // block -4. Truncating would give -2.5, which is in the wrong block.
        return new Location(w, Math.floor(x) + .5, y, Math.floor(z) + .5, yaw, pitch);
    }

    // Returns true if a player can occupy the space of a block of this material.
    private static boolean isPassable(Material m) {
        // Any material not listed, including ones missing from this switch, is treated as solid.
        switch(m) {
            case ACTIVATOR_RAIL:
            case AIR:
            case BROWN_MUSHROOM:
            case CARROT:
            case CROPS:
            case DEAD_BUSH:
            case DETECTOR_RAIL:
            case DIODE:
            case DIODE_BLOCK_OFF:
            case DIODE_BLOCK_ON:
            case FENCE:
            case GOLD_PLATE:
            case IRON_DOOR:
            case IRON_PLATE:
            case ITEM_FRAME:
            case LADDER:
            case LAVA:
            case LEVER:
            case LONG_GRASS:
            case MELON_STEM:
            case NETHER_FENCE:
            case NETHER_STALK:
            case PAINTING:
            case PORTAL:
            case POWERED_RAIL:
            case PUMPKIN_STEM:
            case RAILS:
            case REDSTONE:
            case REDSTONE_COMPARATOR:
            case REDSTONE_COMPARATOR_OFF:
            case REDSTONE_COMPARATOR_ON:
            case REDSTONE_TORCH_OFF:
            case REDSTONE_TORCH_ON:
            case REDSTONE_WIRE:
            case RED_MUSHROOM:
            case RED_ROSE:
            case SAPLING:
            case SIGN:
            case SIGN_POST:
            case SNOW:
            case STATIONARY_LAVA:
            case STATIONARY_WATER:
            case STONE_BUTTON:
            case STONE_PLATE:
            case SUGAR_CANE_BLOCK:
            case TORCH:
            case TRAP_DOOR:
            case TRIPWIRE:
            case TRIPWIRE_HOOK:
            case VINE:
            case WATER:
            case WALL_SIGN:
            case WEB:
            case WOODEN_DOOR:
            case WOOD_BUTTON:
            case WOOD_DOOR:
            case WOOD_PLATE:
            case YELLOW_FLOWER:
                return true;
            default:
                return false;
        }
    }
}
