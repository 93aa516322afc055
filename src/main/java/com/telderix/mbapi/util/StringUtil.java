/*
 * Builds chat strings. Player names are coloured from a "prefix" metadata value, and strings are
 * joined with a separator. getColoredDisplayName adds the prefix only when the display name equals
 * the account name, so a custom display name comes back as it is. Lists are joined either from a
 * start index with spaces or in full with commas. Sets are joined in the set's iteration order.
 */
package com.telderix.mbapi.util;

import com.telderix.typesafety.TypeSafeList;
import com.telderix.typesafety.TypeSafeSet;

import java.util.Iterator;

import org.bukkit.entity.Player;

public final class StringUtil {

    private StringUtil() { }

    public static String getColoredCanonicalName(final Player player) {
        return getPrefixSuffix(player, "prefix") + player.getName();
    }

    public static String getColoredDisplayName(final Player player) {
        return player.getName().equals(player.getDisplayName()) ?
               getPrefixSuffix(player, "prefix") + player.getDisplayName() : player.getDisplayName();
    }

    private static String getPrefixSuffix(final Player player, final String type) {
        if (player.hasMetadata(type)) {
            // Only the first metadata value stored under the key is used.
            return player.getMetadata(type).get(0).asString();
        }

        // With no metadata the prefix is empty, so the result is the bare name.
        return "";
    }

    /**
     * Joins args from fromPos onward with single spaces; for example, ["msg","Bob","hi","there"]
     * with fromPos 1 gives "Bob hi there".
     */
    public static String remainingArgs(final TypeSafeList<String> args, final int fromPos) {
        return concatenateList(args, fromPos, " ");
    }

    public static String createList(final TypeSafeList<String> args) {
        return concatenateList(args, 0, ", ");
    }

    public static String createList(final TypeSafeSet<String> args) {
        return concatenateList(args, ", ");
    }

    private static String concatenateList(final TypeSafeList<String> args, int fromPos, final String seperator) {
        // A start index at or past the end gives an empty string, and this also covers an empty
        // list.
        if (args.size() <= fromPos) {
            return "";
        }

        final StringBuilder sb = new StringBuilder();

        // The loop stops one short of the last index so the last element gets no trailing
        // separator; for example, size 3 from 0 appends "a, " and "b, " and then "c".
        final int size = args.size() - 1;
        while (fromPos < size) {
            sb.append(args.get(fromPos++)).append(seperator);
        }
        sb.append(args.get(fromPos));
        return sb.toString();
    }

    private static String concatenateList(final TypeSafeSet<String> args, final String seperator) {
        final StringBuilder sb = new StringBuilder();

        final Iterator<String> iter = args.iterator();
        // An empty set returns early; otherwise the first element goes in bare and each later one
        // is preceded by the separator.
        if (!iter.hasNext()) {
            return "";
        }
        sb.append(iter.next());

        while (iter.hasNext()) {
            sb.append(seperator).append(iter.next());
        }

        return sb.toString();
    }
}
