package com.spring.boxes.dollar;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.UncheckedIOException;

public class JSONUtils {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static String toJSON(Object value) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Reads json as type, with its type parameters given in order, e.g. (json, Map.class,
     * String.class, Object.class) for a Map<String, Object> that keeps the key order.
     */
    public static <T> T fromJSON(String json, Class<?> type, Class<?>... parameters) {
        try {
            return MAPPER.readValue(json, MAPPER.getTypeFactory().constructParametricType(type, parameters));
        } catch (JsonProcessingException e) {
            throw new UncheckedIOException(e);
        }
    }

}
