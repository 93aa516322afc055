package com.telderix.mbapi.util;

import com.telderix.mbapi.logging.CommandLogger;

/**
 * What a plug-in hands to its commands and storage.
 */
public class ConfigurationContext {

    /**
     * The folder that storage writes under.
     */
    public final String storagePrefix;

    /**
     * The logger that commands report to.
     */
    public final CommandLogger commandLogger;

    /**
     * Neither field is checked; a null commandLogger fails with a NullPointerException only when a
     * command first logs.
     */
    public ConfigurationContext(final String storagePrefix, final CommandLogger commandLogger) {
        this.storagePrefix = storagePrefix;
        this.commandLogger = commandLogger;
    }
}
