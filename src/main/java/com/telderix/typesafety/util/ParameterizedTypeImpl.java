package com.telderix.typesafety.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * A {@link ParameterizedType} built from a raw type, one type argument at a time.
 */
public class ParameterizedTypeImpl implements ParameterizedType {

    private final Type rawType;
    /**
     * Arguments keep the order added; calling addParamType twice on one object gives two
     * arguments.
     */
    private final List<Type> typeArguments = new ArrayList<>();

    /**
     * @param rawType The raw type, without type arguments
     */
    public ParameterizedTypeImpl(final Type rawType) {
        this.rawType = rawType;
    }

    /**
     * Appends a type argument after those already added.
     *
     * @param type The type argument
     * @return this same object
     */
    public ParameterizedTypeImpl addParamType(final Type type) {
        typeArguments.add(type);
        return this;
    }

    @Override
    public Type[] getActualTypeArguments() {
        // A new array on each call, so changing it leaves typeArguments alone.
        return typeArguments.toArray(new Type[0]);
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        // No owner type, which fits top-level classes such as TreeSet.
        return null;
    }
}
