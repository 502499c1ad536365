// Stand-in for the app's backend server, written for tests and the start example.
package com.talvinor.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One incoming call as a handler sees it: method, path (relative to the base URL), {name} path
 * parameters, query parameters, headers, the body as text / JSON, and multipart parts.
 */
public final class Request {

    /** One part of a multipart/form-data body. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final String method;
    private final String path;
    private final Map<String, String> pathParams;
    private final Map<String, String> query;
    private final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    private final byte[] body;
    private JsonElement json;
    private boolean jsonParsed;
    private List<Part> parts;

    Request(String method, String path, Map<String, String> pathParams, Map<String, String> query,
            Map<String, List<String>> headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.pathParams = pathParams;
        this.query = query;
        for (Map.Entry<String, List<String>> h : headers.entrySet()) {
            if (!h.getValue().isEmpty()) this.headers.put(h.getKey(), h.getValue().get(0));
        }
        this.body = body;
    }

    public String method() { return method; }

    public String path() { return path; }

    /** The value of a {name} segment of the route pattern. */
    public String param(String name) { return pathParams.get(name); }

    /** A query parameter (URL-decoded), or null. */
    public String query(String name) { return query.get(name); }

    /** A request header (case-insensitive name), or null. */
    public String header(String name) { return headers.get(name); }

    public byte[] bodyBytes() { return body; }

    public String body() { return new String(body, StandardCharsets.UTF_8); }

    /** The body parsed as JSON (object, array or a bare value), or null when it is not JSON. */
    public synchronized JsonElement json() {
        if (!jsonParsed) {
            jsonParsed = true;
            String text = body().trim();
            String type = header("Content-Type");
            if (!text.isEmpty() && (type == null || !type.startsWith("multipart/"))) {
                try {
                    json = new JsonParser().parse(text);
                } catch (JsonParseException notJson) {
                    json = null;
                }
            }
        }
        return json;
    }

    /** The body as a JSON object; an empty object when the body is not one. */
    public JsonObject jsonObject() {
        JsonElement e = json();
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A field of the JSON body object as a string, or null. */
    public String field(String name) {
        return Store.str(jsonObject(), name);
    }

    /** Like {@link #field} but a missing or blank value is a failure. */
    public String required(String name) {
        String v = field(name);
        if (v == null || v.trim().isEmpty()) throw new Failure("缺少参数 " + name);
        return v;
    }

    /** The parts of a multipart/form-data body (empty for other bodies). */
    public synchronized List<Part> parts() {
        if (parts == null) parts = Multipart.parse(header("Content-Type"), body);
        return parts;
    }

    /** The first multipart part with this name, or null. */
    public Part part(String name) {
        for (Part p : parts()) if (name.equals(p.name)) return p;
        return null;
    }

    /** Minimal multipart/form-data parser: boundary from the content type, headers per part, raw bytes. */
    private static final class Multipart {
        static List<Part> parse(String contentType, byte[] body) {
            String boundary = boundaryOf(contentType);
            if (boundary == null) return Collections.emptyList();
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            List<Part> result = new ArrayList<>();
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
                start = skipCrlf(body, start);
                int next = indexOf(body, delim, start);
                if (next < 0) break;
                int end = next;
                if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
                result.add(part(body, start, end));
                pos = next;
            }
            return result;
        }

        private static Part part(byte[] body, int start, int end) {
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            boolean hasHeaders = headerEnd >= 0 && headerEnd <= end;
            String head = hasHeaders ? new String(body, start, headerEnd - start, StandardCharsets.UTF_8) : "";
            int dataStart = hasHeaders ? headerEnd + 4 : skipCrlf(body, start);
            String name = null, fileName = null, type = null;
            for (String line : head.split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String key = line.substring(0, colon).trim(), value = line.substring(colon + 1).trim();
                if (key.equalsIgnoreCase("Content-Type")) type = value;
                if (key.equalsIgnoreCase("Content-Disposition")) {
                    name = attribute(value, "name");
                    fileName = attribute(value, "filename");
                }
            }
            byte[] bytes = new byte[Math.max(0, end - dataStart)];
            System.arraycopy(body, dataStart, bytes, 0, bytes.length);
            return new Part(name, fileName, type, bytes);
        }

        private static String boundaryOf(String contentType) {
            if (contentType == null || !contentType.toLowerCase().startsWith("multipart/")) return null;
            return attribute(contentType, "boundary");
        }

        /** Reads {@code key=value} or {@code key="value"} out of a header value like {@code form-data; name="file"}. */
        private static String attribute(String header, String key) {
            for (String piece : header.split(";")) {
                String p = piece.trim();
                if (p.regionMatches(true, 0, key + "=", 0, key.length() + 1)) {
                    String v = p.substring(key.length() + 1).trim();
                    if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) v = v.substring(1, v.length() - 1);
                    return v;
                }
            }
            return null;
        }

        private static int skipCrlf(byte[] b, int i) {
            return i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n' ? i + 2 : i;
        }

        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
                return i;
            }
            return -1;
        }
    }
}
