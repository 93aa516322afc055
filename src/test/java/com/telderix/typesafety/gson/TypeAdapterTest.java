/*
 * Round-trips type-safe lists and maps through Gson using their adapters, checking both the exact
 * JSON text and the collection read back. The helper registers each adapter under the type it
 * reports, so both writing and parsing go through that adapter.
 */
package com.telderix.typesafety.gson;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.telderix.typesafety.TypeSafeList;
import com.telderix.typesafety.TypeSafeMap;
import com.telderix.typesafety.impl.TypeSafeListImpl;
import com.telderix.typesafety.impl.TypeSafeMapImpl;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class TypeAdapterTest {

    /**
     * Serialises using the adapter's type rather than the value's runtime class, then parses the
     * expected JSON string rather than the output, so any mismatch fails at the first assertion.
     */
    private static <T> T roundTrip(final GsonTypeAdapter<T> adapter, final T value, final String json) {
        final Gson gson = new GsonBuilder().registerTypeAdapter(adapter.getType(), adapter).create();
        assertEquals(json, gson.toJson(value, adapter.getType()));
        return gson.fromJson(json, adapter.getType());
    }

    @Test
    void listRoundTrip() {
        final TypeSafeList<Integer> list = new TypeSafeListImpl<>(new ArrayList<>(List.of(3, 1, 2)), Integer.class);
        // The list keeps the order it was given, so 3, 1, 2 is written and read back unsorted.
        assertEquals(List.of(3, 1, 2), roundTrip(new TypeSafeListTypeAdapter<Integer>(ArrayList.class, Integer.class), list, "[3,1,2]").getCollection());
    }

    @Test
    void mapRoundTripWithStringKeys() {
        final TypeSafeMap<String, Integer> map = new TypeSafeMapImpl<>(new HashMap<>(Map.of("a b", 1)), String.class, Integer.class);
        // String keys are written unchanged as JSON names, spaces included.
        assertEquals(Map.of("a b", 1), roundTrip(new TypeSafeMapTypeAdapter<String, Integer>(HashMap.class, String.class, Integer.class), map, "{\"a b\":1}").getMap());
    }

    @Test
    void mapRoundTripWithNonStringKeys() {
        final TypeSafeMap<Integer, String> map = new TypeSafeMapImpl<>(new HashMap<>(Map.of(7, "seven")), Integer.class, String.class);
        // The integer key 7 is written as the JSON name "7" and comes back as the integer 7, since
        // JSON object names are always strings.
        assertEquals(Map.of(7, "seven"), roundTrip(new TypeSafeMapTypeAdapter<Integer, String>(HashMap.class, Integer.class, String.class), map, "{\"7\":\"seven\"}").getMap());
    }
}
