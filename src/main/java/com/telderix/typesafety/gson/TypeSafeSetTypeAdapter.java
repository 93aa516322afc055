package com.telderix.typesafety.gson;

import com.telderix.typesafety.TypeSafeSet;
import com.telderix.typesafety.impl.TypeSafeSetImpl;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Set;

/**
 * A custom Gson adapter for a TypeSafeSet.
 *
 * @param <E> The type of elements contained in the set
 */
public class TypeSafeSetTypeAdapter<E> extends TypeSafeCollectionTypeAdapter<E, TypeSafeSet<E>, Set<E>> {

    @SuppressWarnings("rawtypes")
    private static final Type TYPE_SAFE_SET = new TypeToken<TypeSafeSet>() {}.getType();

    /**
     * @param setType     The inferred Set type of the TypeSafeSet, e.g. TreeSet or HashSet
     * @param elementType The type of elements in this set instance
     */
    public TypeSafeSetTypeAdapter(Type setType, Type elementType) {
        // setType must be a raw class, as the superclass asserts; a TreeSet.class given here makes
        // reading use its no-argument constructor.
        super(TYPE_SAFE_SET, setType, elementType);
    }

    @Override
    protected TypeSafeSet<E> wrap(Set<E> innerSet) {
        // The set built on reading carries the same declared elementType as this adapter.
        return new TypeSafeSetImpl<>(innerSet, elementType);
    }
}
