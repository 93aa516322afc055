package com.telderix.mbapi.util;

/**
 * Implemented by a plug-in's enum of its commands.
 */
public interface PermissionsEnum {

    /**
     * The command's name as it is logged; an enum's own name() serves.
     */
    String name();
}
