package com.telderix.typesafety.gson;

import com.google.gson.JsonDeserializer;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * A Gson serializer and deserializer that knows the type it is registered under.
 *
 * @param <T> The type this adapter reads and writes
 */
public interface GsonTypeAdapter<T> extends JsonSerializer<T>, JsonDeserializer<T> {

    /**
     * @return the {@link Type} to register this adapter under
     */
    public Type getType();
}
