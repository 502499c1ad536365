// Stand-in for the app's backend server, written for tests and the start example.
package com.talvinor.backend;

import java.nio.charset.StandardCharsets;

/** A reply sent as-is (status, content type, bytes) instead of the JSON envelope, e.g. a file download. */
public final class RawReply {
    public final int status;
    public final String contentType;
    public final byte[] body;

    public RawReply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static RawReply notFound(String text) {
        return new RawReply(404, "text/plain; charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
