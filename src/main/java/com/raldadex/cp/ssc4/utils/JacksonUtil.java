/*
 * Turns JSON text into an object of the given class with one ObjectMapper shared by all calls.
 * Malformed JSON surfaces as an IOException thrown to the caller.
 */
package com.raldadex.cp.ssc4.utils;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

public class JacksonUtil {
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static <T> T json2pojo(String json, Class<T> clazz) throws IOException {
        return MAPPER.readValue(json, clazz);
    }
}
