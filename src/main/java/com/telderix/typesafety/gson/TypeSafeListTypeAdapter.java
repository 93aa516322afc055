package com.telderix.typesafety.gson;

import com.telderix.typesafety.TypeSafeList;
import com.telderix.typesafety.impl.TypeSafeListImpl;
import com.telderix.typesafety.util.ParameterizedTypeImpl;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * A custom Gson adapter for a TypeSafeList.
 *
 * @param <E> The type of elements contained in the list
 */
public class TypeSafeListTypeAdapter<E> implements GsonTypeAdapter<TypeSafeList<E>> {

    @SuppressWarnings("rawtypes")
    private static final Type TYPE_SAFE_LIST = new TypeToken<TypeSafeList>() {}.getType();

    /**
     * The actual descriptor for the {@link Type} of this TypeAdapter.
     *
     * This includes the {@link ParameterizedType} of this list's
     * type parameter
     */
    private final Type parameterizedOuterListType;

    /**
     * The descriptor for the inner list's {@link Type} with its
     * intended type parameter.
     */
    private final Type parameterizedInnerListType;

    /**
     * The type of elements in this list
     */
    private final Type elementType;

    /**
     * @param listType    The inferred List type of the TypeSafeList
     * @param elementType The type of elements in this list instance
     */
    public TypeSafeListTypeAdapter(Type listType, Type elementType) {
        assert listType != null;
        // listType must be the raw list class, because its type argument is added below and a type
        // that already has arguments would get them a second time. These checks run only when
        // assertions are enabled.
        assert !(listType instanceof ParameterizedType);
        assert elementType != null;

        // Both descriptors take elementType as their single argument, so the outer one describes
        // TypeSafeList<elementType>.
        parameterizedOuterListType = new ParameterizedTypeImpl(TYPE_SAFE_LIST).addParamType(elementType);
        parameterizedInnerListType = new ParameterizedTypeImpl(listType).addParamType(elementType);
        this.elementType = elementType;
    }

    @Override
    public JsonElement serialize(TypeSafeList<E> src, Type typeOfSrc, JsonSerializationContext context) {
        JsonArray arr = new JsonArray();
        for (E t : src) {
            // Each element is written using the declared elementType, not its runtime class.
            arr.add(context.serialize(t, elementType));
        }
        return arr;
    }

    @SuppressWarnings("unchecked")
    @Override
    public TypeSafeList<E> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonArray arr = json.getAsJsonArray();

        List<E> innerList = null;
        Class<List<E>> clazz = (Class<List<E>>) TypeToken.get(parameterizedInnerListType).getRawType();
        try {
            // A constructor taking an int capacity is tried first and sized to the array, e.g. 3
            // for [1,2,3]. The no-argument constructor is the fallback.
            Constructor<List<E>> ctor = clazz.getDeclaredConstructor(int.class);
            innerList = ctor.newInstance(arr.size());
        } catch (NoSuchMethodException | SecurityException
                | InstantiationException | IllegalAccessException
                | IllegalArgumentException | InvocationTargetException e) {
            try {
                Constructor<List<E>> ctor = clazz.getDeclaredConstructor();
                innerList = ctor.newInstance();
            } catch (NoSuchMethodException | SecurityException
                    | InstantiationException | IllegalAccessException
                    | IllegalArgumentException | InvocationTargetException e2) {}
        }

        if (innerList == null) {
            return null;
        }

        TypeSafeList<E> list = new TypeSafeListImpl<>(innerList, elementType);

        for (JsonElement e : arr) {
            E t = context.deserialize(e, elementType);
            list.add(t);
        }
        return list;
    }

    @Override
    public Type getType() {
        // The parameterized type is reported, not the raw TypeSafeList, so this adapter covers one
        // element type only.
        return parameterizedOuterListType;
    }
}
