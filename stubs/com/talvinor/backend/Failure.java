// Stand-in for the app's backend server, written for tests and the start example.
package com.talvinor.backend;

/** Thrown by a handler to answer {"code":code,"msg":message} instead of data. */
public class Failure extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public final String code;

    public Failure(String code, String message) {
        super(message);
        this.code = code;
    }

    /** A failure with the backend's generic error code "500". */
    public Failure(String message) {
        this("500", message);
    }
}
