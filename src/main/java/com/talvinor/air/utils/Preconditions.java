/*
 * Null checks that return their argument, so a check can wrap an assignment or return.
 */
package com.talvinor.air.utils;

/**
 * 参数检查：为 null 时抛出 NullPointerException，否则原样返回
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null" instead of failing a second
            // time.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
