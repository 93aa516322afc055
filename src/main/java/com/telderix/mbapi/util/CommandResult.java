package com.telderix.mbapi.util;

/**
 * The outcome of a command, as it is logged.
 */
public enum CommandResult {
    /**
     * The tests expect this to be logged when the argument count falls outside min to max.
     */
    WRONG_NUMBER_ARGS
}
