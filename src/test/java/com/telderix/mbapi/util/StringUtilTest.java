/*
 * Tests StringUtil's player-name formatting and its joining of argument lists and collections.
 * Names take their prefix from the player's "prefix" metadata. Lists are joined with single spaces
 * or with commas.
 */
package com.telderix.mbapi.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telderix.mbapi.example.ExampleServer.ExamplePlayer;
import com.telderix.typesafety.impl.TypeSafeListImpl;
import com.telderix.typesafety.impl.TypeSafeSetImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.jupiter.api.Test;

class StringUtilTest {

    @Test
    void namesTakeThePrefixFromMetadata() {
        final ExamplePlayer steve = new ExamplePlayer("Steve");
        assertEquals("Steve", StringUtil.getColoredCanonicalName(steve));
        assertEquals("Steve", StringUtil.getColoredDisplayName(steve));

        // Once the prefix metadata is set, both name forms put it before the name.
        steve.metadata.put("prefix", "[Admin] ");
        assertEquals("[Admin] Steve", StringUtil.getColoredCanonicalName(steve));
        assertEquals("[Admin] Steve", StringUtil.getColoredDisplayName(steve));

        // A custom display name replaces the whole display form, prefix included, while the
        // canonical form keeps the prefix plus the account name.
        steve.displayName = "Captain";
        assertEquals("[Admin] Steve", StringUtil.getColoredCanonicalName(steve));
        assertEquals("Captain", StringUtil.getColoredDisplayName(steve));
    }

    @Test
    void listsAreJoined() {
        final TypeSafeListImpl<String> args = new TypeSafeListImpl<>(new ArrayList<>(List.of("a", "b", "c")), CoreTypes.STRING);
        // Joins from the given index with single spaces: index 1 of a, b, c gives "b c", and index
        // 3, equal to the size, gives an empty string.
        assertEquals("b c", StringUtil.remainingArgs(args, 1));
        assertEquals("", StringUtil.remainingArgs(args, 3));
        assertEquals("a, b, c", StringUtil.createList(args));
        // createList follows the collection's iteration order, so the TreeSet yields x before y,
        // and an empty set gives an empty string.
        assertEquals("x, y", StringUtil.createList(new TypeSafeSetImpl<>(new TreeSet<>(List.of("y", "x")), CoreTypes.STRING)));
        assertEquals("", StringUtil.createList(new TypeSafeSetImpl<>(new TreeSet<>(), CoreTypes.STRING)));
    }
}
