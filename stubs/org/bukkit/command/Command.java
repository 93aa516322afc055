// Stand-in for the Bukkit API, which no registry reached here serves: only the members this library calls.
package org.bukkit.command;

/**
 * A command as the server registers it.
 */
public abstract class Command {

    private final String name;

    protected Command(final String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
