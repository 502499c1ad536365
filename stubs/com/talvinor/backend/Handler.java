// Stand-in for the app's backend server, written for tests and the start example.
package com.talvinor.backend;

/**
 * Answers one route. Returns the reply's {@code data} (any Gson-serialisable value, a JsonElement,
 * or null for none), or a {@link RawReply} to send bytes as they are. Throw {@link Failure} to
 * answer with an error envelope.
 */
public interface Handler {
    Object handle(Request request);
}
