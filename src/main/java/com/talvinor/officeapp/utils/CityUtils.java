package com.talvinor.officeapp.utils;

import android.text.TextUtils;

/**
 * 城市名处理
 */
public class CityUtils {

    private CityUtils() {
    }

    /**
     * The city name the city picker lists for a location: a county or a county-level city
     * (district "昆山市", "长兴县") stands for itself, anything else is named by its city. The
     * administrative suffix is dropped, as the picker's names have none: ("杭州市", "西湖区") gives
     * "杭州", ("苏州市", "昆山市") gives "昆山". Missing names give "".
     */
    public static String extractLocation(String city, String district) {
        if (!TextUtils.isEmpty(district) && (district.endsWith("县") || district.endsWith("市"))) {
            return trimSuffix(district);
        }
        return TextUtils.isEmpty(city) ? "" : trimSuffix(city);
    }

    private static String trimSuffix(String name) {
        if (name.length() > 1 && (name.endsWith("市") || name.endsWith("县"))) {
            return name.substring(0, name.length() - 1);
        }
        return name;
    }
}
