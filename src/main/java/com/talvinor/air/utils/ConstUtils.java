/*
 * Holds a TimeUnit enum whose constants carry their length in milliseconds. For example, DAY is
 * 24*60*60*1000 = 86,400,000. TimeUtils.getTimeSpan divides by these values.
 */
package com.talvinor.air.utils;

/**
 * 常量
 */
public final class ConstUtils {

    private ConstUtils() {
    }

    /**
     * 时间单位，附带每个单位对应的毫秒数
     */
    public enum TimeUnit {
        MSEC(1L),
        SEC(1000L),
        MIN(60 * 1000L),
        HOUR(60 * 60 * 1000L),
        DAY(24 * 60 * 60 * 1000L);

        private final long millis;

        TimeUnit(long millis) {
            this.millis = millis;
        }

        public long getMillis() {
            return millis;
        }
    }
}
