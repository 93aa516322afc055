// Stand-in for the Bukkit API, which no registry reached here serves: only the members this library calls.
package org.bukkit;

/**
 * Chat colours; each prints as its colour code.
 */
public enum ChatColor {
    RED('c');

    private final char code;

    ChatColor(final char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
