package com.telderix.typesafety.gson;

import com.telderix.typesafety.TypeSafeCollection;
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
import java.util.Collection;

/**
 * A custom Gson adapter for a TypeSafeCollection, written as a JSON array.
 *
 * @param <E> The type of elements contained in the collection
 * @param <T> The TypeSafeCollection type this adapter reads and writes
 * @param <C> The java.util collection type it wraps
 */
public abstract class TypeSafeCollectionTypeAdapter<E, T extends TypeSafeCollection<E>, C extends Collection<E>> implements GsonTypeAdapter<T> {

    /**
     * The actual descriptor for the {@link Type} of this TypeAdapter.
     *
     * This includes the {@link ParameterizedType} of this collection's
     * type parameter
     */
    private final Type parameterizedOuterType;

    /**
     * The descriptor for the inner collection's {@link Type} with its
     * intended type parameter.
     */
    private final Type parameterizedInnerType;

    /**
     * The type of elements in this collection
     */
    protected final Type elementType;

    /**
     * @param outerType      The raw TypeSafeCollection type this adapter is registered under
     * @param collectionType The inferred collection type of the TypeSafeCollection
     * @param elementType    The type of elements in this collection instance
     */
    protected TypeSafeCollectionTypeAdapter(Type outerType, Type collectionType, Type elementType) {
        assert collectionType != null;
        // collectionType must be the raw collection class, because its type argument is added below and a type
        // that already has arguments would get them a second time. These checks run only when
        // assertions are enabled.
        assert !(collectionType instanceof ParameterizedType);
        assert elementType != null;

        // Both descriptors take elementType as their single argument, so the outer one describes
        // outerType<elementType>.
        parameterizedOuterType = new ParameterizedTypeImpl(outerType).addParamType(elementType);
        parameterizedInnerType = new ParameterizedTypeImpl(collectionType).addParamType(elementType);
        this.elementType = elementType;
    }

    /**
     * @param inner a new, empty collection of the inner type
     * @return the TypeSafeCollection over it
     */
    protected abstract T wrap(C inner);

    @Override
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        JsonArray arr = new JsonArray();
        for (E t : src) {
            // Each element is written using the declared elementType, not its runtime class.
            arr.add(context.serialize(t, elementType));
        }
        // An empty collection is written as [].
        return arr;
    }

    /**
     * The cast takes the raw class of parameterizedInnerType to be C, which holds while
     * collectionType is the raw class of C.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A JSON value that is not an array makes this throw IllegalStateException.
        JsonArray arr = json.getAsJsonArray();

        // Sized to the array, e.g. 3 for [1,2,3].
        C inner = newInstance((Class<C>) TypeToken.get(parameterizedInnerType).getRawType(), arr.size());

        // wrap gets the empty inner collection, so every element added through the wrapper lands
        // in inner.
        T collection = wrap(inner);

        for (JsonElement e : arr) {
            // Read with the adapter's own elementType, matching how serialize wrote it.
            E t = context.deserialize(e, elementType);
            // For a set, duplicate entries collapse: [1,1,2] reads back as two elements.
            collection.add(t);
        }
        return collection;
    }

    /**
     * Makes a new, empty instance of the raw class: a constructor taking an int capacity is tried
     * first and sized to capacity. The no-argument constructor is the fallback.
     *
     * @return the instance
     * @throws JsonParseException where neither constructor can be called
     */
    static <C> C newInstance(Class<C> clazz, int capacity) {
        try {
            // ArrayList and HashSet have an int constructor; TreeSet has none, so a TreeSet is
            // built by the no-argument constructor below.
            Constructor<C> ctor = clazz.getDeclaredConstructor(int.class);
            // The int is an initial capacity only; the new collection is still empty.
            return ctor.newInstance(capacity);
        } catch (NoSuchMethodException | SecurityException
                | InstantiationException | IllegalAccessException
                | IllegalArgumentException | InvocationTargetException e) {
            // Any failure of the sized constructor, including an exception thrown inside it, falls
            // through to this attempt.
            try {
                Constructor<C> ctor = clazz.getDeclaredConstructor();
                return ctor.newInstance();
            } catch (NoSuchMethodException | SecurityException
                    | InstantiationException | IllegalAccessException
                    | IllegalArgumentException | InvocationTargetException e2) {
                // JsonParseException is unchecked, so it passes straight out to whoever called
                // Gson.
                throw new JsonParseException("Cannot construct " + clazz.getName(), e2);
            }
        }
    }

    @Override
    public Type getType() {
        // The parameterized type is reported, not the raw TypeSafeCollection type, so this adapter covers
        // one element type only.
        return parameterizedOuterType;
    }
}
