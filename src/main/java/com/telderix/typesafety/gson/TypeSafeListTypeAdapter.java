package com.telderix.typesafety.gson;

import com.telderix.typesafety.TypeSafeList;
import com.telderix.typesafety.impl.TypeSafeListImpl;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * A custom Gson adapter for a TypeSafeList.
 *
 * @param <E> The type of elements contained in the list
 */
public class TypeSafeListTypeAdapter<E> extends TypeSafeCollectionTypeAdapter<E, TypeSafeList<E>, List<E>> {

    @SuppressWarnings("rawtypes")
    private static final Type TYPE_SAFE_LIST = new TypeToken<TypeSafeList>() {}.getType();

    /**
     * @param listType    The inferred List type of the TypeSafeList
     * @param elementType The type of elements in this list instance
     */
    public TypeSafeListTypeAdapter(Type listType, Type elementType) {
        super(TYPE_SAFE_LIST, listType, elementType);
    }

    @Override
    protected TypeSafeList<E> wrap(List<E> innerList) {
        return new TypeSafeListImpl<>(innerList, elementType);
    }
}
