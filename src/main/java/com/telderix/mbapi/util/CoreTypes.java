package com.telderix.mbapi.util;

import java.lang.reflect.Type;

/**
 * The {@link Type}s of core Java classes.
 */
public final class CoreTypes {

    /**
     * String.class has no type arguments, so it serves as an elementType as it stands.
     */
    public static final Type STRING = String.class;

    private CoreTypes() { }
}
