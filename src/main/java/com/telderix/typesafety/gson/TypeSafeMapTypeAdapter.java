package com.telderix.typesafety.gson;

import com.telderix.typesafety.TypeSafeMap;
import com.telderix.typesafety.impl.TypeSafeMapImpl;
import com.telderix.typesafety.util.ParameterizedTypeImpl;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * A custom Gson adapter for a TypeSafeMap.
 *
 * String keys are written directly as object member names; other keys are
 * written as their serialized JSON text.
 */
public class TypeSafeMapTypeAdapter<K, V> implements GsonTypeAdapter<TypeSafeMap<K, V>> {

    @SuppressWarnings("rawtypes")
    private static final Type TYPE_SAFE_MAP = new TypeToken<TypeSafeMap>() {}.getType();

    /**
     * The actual descriptor for the {@link Type} of this TypeAdapter.
     *
     * This includes the {@link ParameterizedType} of this map's
     * type arguments
     */
    private final Type parameterizedOuterMapType;

    /**
     * The descriptor for the inner map's {@link Type} with its
     * intended type parameters.
     */
    private final Type parameterizedInnerMapType;

    /**
     * The types of keys and values in this map
     */
    private final Type keyType;
    private final Type valueType;

    /**
     * @param mapType  The inferred Map type of the TypeSafeMap
     * @param keyType   The inferred Key type of the TypeSafeMap
     * @param valueType The type of values in this map instance
     */
    public TypeSafeMapTypeAdapter(Type mapType, Type keyType, Type valueType) {
        assert mapType != null;
        // mapType must be the raw map class, because keyType and valueType are added as its
        // arguments below. These checks run only when assertions are enabled.
        assert !(mapType instanceof ParameterizedType);
        assert keyType != null;
        assert valueType != null;

        // Arguments are added key first, then value, to match Map<K, V>. Swapping the calls would
        // swap them in both descriptors.
        parameterizedOuterMapType = new ParameterizedTypeImpl(TYPE_SAFE_MAP).addParamType(keyType).addParamType(valueType);
        parameterizedInnerMapType = new ParameterizedTypeImpl(mapType).addParamType(keyType).addParamType(valueType);

        this.keyType = keyType;
        this.valueType = valueType;
    }

    @Override
    public JsonElement serialize(TypeSafeMap<K, V> src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject obj = new JsonObject();
        for (Map.Entry<K, V> e : src.entrySet()) {
            // String keys become member names unchanged. Any other key becomes the compact JSON
            // text of its serialized form, e.g. Integer 7 becomes the name 7 and a list key [1,2]
            // becomes the name [1,2].
            String key = (e.getKey() instanceof String) ? (String) e.getKey() : context.serialize(e.getKey(), keyType).toString();
            JsonElement value = context.serialize(e.getValue(), valueType);
            obj.add(key, value);
        }
        return obj;
    }

    @SuppressWarnings("unchecked")
    @Override
    public TypeSafeMap<K, V> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject obj = json.getAsJsonObject();

        Class<Map<K, V>> clazz = (Class<Map<K, V>>) TypeToken.get(parameterizedInnerMapType).getRawType();
        // Capacity is the number of members in the object. The no-argument constructor is the
        // fallback.
        Map<K, V> innerMap = TypeSafeCollectionTypeAdapter.newInstance(clazz, obj.entrySet().size());

        TypeSafeMap<K, V> map = new TypeSafeMapImpl<>(innerMap, keyType, valueType);

        // Member names are parsed back as JSON, which reverses the key encoding used in serialize.
        JsonParser parser = new JsonParser();
        for (Map.Entry<String, JsonElement> e : obj.entrySet()) {
            // String keys were written as-is, so they are not parsed as JSON
            K k = keyType == String.class ? (K) e.getKey() : context.deserialize(parser.parse(e.getKey()), keyType);
            V v = context.deserialize(e.getValue(), valueType);
            map.put(k, v);
        }
        return map;
    }

    @Override
    public Type getType() {
        // The type is reported with both arguments, so this adapter covers one pair of key and
        // value types only.
        return parameterizedOuterMapType;
    }
}
