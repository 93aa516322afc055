/*
 * Checks LocationUtil's test for whether a ground, feet and head block form a valid teleport
 * destination, and its centring of coordinates on a block. Blocks are ExampleBlock instances built
 * from a material and a height.
 */
package com.telderix.mbapi.util;

import static org.bukkit.Material.AIR;
import static org.bukkit.Material.LAVA;
import static org.bukkit.Material.STONE;
import static org.bukkit.Material.WATER;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.telderix.mbapi.example.ExampleServer.ExampleBlock;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.junit.jupiter.api.Test;

class LocationUtilTest {

    /**
     * heights gives the y of the ground, feet and head blocks, in that order, so callers must pass
     * exactly three values.
     */
    private static boolean valid(final Material ground, final Material feet, final Material head, final int... heights) {
        return LocationUtil.isValidTeleportDestination(new ExampleBlock(ground, heights[0]), new ExampleBlock(feet, heights[1]), new ExampleBlock(head, heights[2]));
    }

    @Test
    void teleportDestinations() {
        assertTrue(valid(STONE, AIR, AIR, 63, 64, 65));
        // Standing in water over water is accepted, while lava at the ground or feet, water at the
        // head, or a solid block at the feet is rejected.
        assertTrue(valid(WATER, WATER, AIR, 63, 64, 65));
        assertFalse(valid(LAVA, AIR, AIR, 63, 64, 65));
        assertFalse(valid(STONE, LAVA, AIR, 63, 64, 65));
        assertFalse(valid(LAVA, LAVA, AIR, 63, 64, 65));
        assertFalse(valid(STONE, AIR, WATER, 63, 64, 65));
        assertFalse(valid(STONE, STONE, AIR, 63, 64, 65));
        // The blocks must sit at consecutive heights: ground exactly one below the feet and head
        // one above, so equal heights fail.
        assertFalse(valid(STONE, AIR, AIR, 64, 64, 65));
        assertFalse(valid(STONE, AIR, AIR, 63, 64, 64));
    }

    @Test
    void centerKeepsHeightPitchAndYaw() {
        final World world = new World() { };
        // Pitch comes before yaw here, the reverse of Location's constructor. x -3.2 becomes -3.5
        // and z 7.9 becomes 7.5, each floored then raised by 0.5, while y stays 64.7.
        final Location l = LocationUtil.center(world, -3.2, 64.7, 7.9, 10f, 90f);
        assertEquals(world, l.getWorld());
        assertEquals(-3.5, l.getX());
        assertEquals(64.7, l.getY());
        assertEquals(7.5, l.getZ());
        assertEquals(10f, l.getPitch());
        assertEquals(90f, l.getYaw());

        // The form without angles gives a pitch and yaw of zero.
        final Location level = LocationUtil.center(world, 0, 0, 0);
        assertEquals(0f, level.getPitch());
        assertEquals(0f, level.getYaw());
    }
}
