/*
 * Stand-in for the Jolyglot Gson speaker (io.victoralbertos.jolyglot), which no package registry
 * serves: the JSON mapper RxCache writes its records with, over Gson.
 */
package io.victoralbertos.jolyglot;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonSpeaker {
    private final Gson gson = new Gson();

    public String toJson(Object src) {
        return gson.toJson(src);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
