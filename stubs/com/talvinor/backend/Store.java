// Stand-in for the app's backend server, written for tests and the start example.
package com.talvinor.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stand-in's in-memory data: named collections of JsonObjects keyed by their "id", plus the
 * bytes of uploaded files. Every top-level array in seed.json becomes a collection. Handlers run
 * one at a time while holding this store's lock, so they may change the returned objects in place;
 * tests that change them should do so inside {@code synchronized (store) { ... }}.
 */
public final class Store {

    private final Map<String, Map<String, JsonObject>> collections = new HashMap<>();
    private final Map<String, byte[]> fileBytes = new HashMap<>();
    private long lastId = 1000;

    /** A store filled from seed.json (next to StandInServer on the class path). */
    public static Store seeded() {
        InputStream in = StandInServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("seed.json not found next to StandInServer on the class path");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Store(new JsonParser().parse(reader).getAsJsonObject());
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
    }

    /** A store holding the given seed: {"collection": [ {"id": ...}, ... ], ...}. */
    public Store(JsonObject seed) {
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement item : e.getValue().getAsJsonArray()) put(e.getKey(), item.getAsJsonObject());
        }
    }

    /** A new unique id (numeric text, above every numeric id in the seed). */
    public synchronized String nextId() {
        return String.valueOf(++lastId);
    }

    public synchronized JsonObject get(String collection, String id) {
        return id == null ? null : coll(collection).get(id);
    }

    /** All objects of a collection, in insertion order. */
    public synchronized List<JsonObject> all(String collection) {
        return new ArrayList<>(coll(collection).values());
    }

    /** The objects whose field has this (string) value. */
    public synchronized List<JsonObject> where(String collection, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : coll(collection).values()) if (value != null && value.equals(str(o, field))) found.add(o);
        return found;
    }

    /** The first object whose field has this value, or null. */
    public synchronized JsonObject first(String collection, String field, String value) {
        List<JsonObject> found = where(collection, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Adds or replaces an object; one without an "id" gets a new one. Returns the object. */
    public synchronized JsonObject put(String collection, JsonObject object) {
        String id = str(object, "id");
        if (id == null) {
            id = nextId();
            object.addProperty("id", id);
        } else if (id.matches("\\d{1,15}")) {
            lastId = Math.max(lastId, Long.parseLong(id));
        }
        coll(collection).put(id, object);
        return object;
    }

    public synchronized JsonObject remove(String collection, String id) {
        return coll(collection).remove(id);
    }

    public synchronized int count(String collection) {
        return coll(collection).size();
    }

    /** Stores an uploaded file; its metadata goes to the "files" collection. Returns the new file id. */
    public synchronized String addFile(String fileName, String contentType, byte[] bytes) {
        JsonObject meta = new JsonObject();
        meta.addProperty("fileName", fileName);
        meta.addProperty("contentType", contentType);
        meta.addProperty("size", bytes.length);
        String id = str(put("files", meta), "id");
        fileBytes.put(id, bytes);
        return id;
    }

    /** The bytes of a stored file, or null. */
    public synchronized byte[] fileBytes(String id) {
        return id == null ? null : fileBytes.get(id);
    }

    /** A field of a JSON object as text, or null when missing or JSON null. */
    public static String str(JsonObject object, String field) {
        JsonElement e = object == null ? null : object.get(field);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** A deep copy of a JSON object. */
    public static JsonObject copy(JsonObject object) {
        return new JsonParser().parse(object.toString()).getAsJsonObject();
    }

    /** A field of a JSON object as an array; an empty array when missing or not an array. */
    public static JsonArray array(JsonObject object, String field) {
        JsonElement e = object == null ? null : object.get(field);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Whether a text is missing or only blanks. */
    public static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private Map<String, JsonObject> coll(String name) {
        Map<String, JsonObject> c = collections.get(name);
        if (c == null) collections.put(name, c = new LinkedHashMap<>());
        return c;
    }
}
