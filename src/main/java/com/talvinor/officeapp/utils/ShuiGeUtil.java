/*
 * String, number, list, time and HTTP client helpers with no shared state. Names are cut to their
 * last two characters or their first character. Parse failures fall back to fixed defaults. Lists
 * are deduplicated in place. Times are truncated to the hour and formatted as yyyyMMddHHmmss, and
 * an OkHttpClient is built with one of two socket factory setups.
 */
package com.talvinor.officeapp.utils;

import android.content.Context;
import android.text.TextUtils;

import com.talvinor.air.http.OfficeClient;
import com.talvinor.air.http.SSLSocketClient;
import com.talvinor.air.http.Tls12SocketFactory;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;

import okhttp3.OkHttpClient;

public class ShuiGeUtil {

    public static String getNick(String name) {
        if (TextUtils.isEmpty(name)) {
            name = "";
        } else if (name.length() > 2) {
            // A three-character name returns its final two characters. Names of one or two
            // characters come back unchanged.
            name = name.substring(name.length() - 2, name.length());
        }
        return name;
    }

    public static String getFirstNick(String name) {
        if (TextUtils.isEmpty(name)) {
            name = "";
        } else if (name.length() > 1) {
            name = name.substring(0, 1);
        }
        return name;
    }

    public static int getInt(String s, boolean isDefault0) {
        int value = 0;
        try {
            // Null, non-numeric or out-of-range input gives 0 when isDefault0 is true and 1
            // otherwise.
            value = Integer.parseInt(s);
        } catch (Exception e) {
            e.printStackTrace();
            value = isDefault0 ? 0 : 1;
        }
        return value;
    }

    public static double getDouble(String s) {
        double value = 0D;
        try {
            // Any parse failure, including null input, leaves the result at 0.0.
            value = Double.parseDouble(s);
        } catch (Exception e) {
        }
        return value;
    }


    // Unique data by hashset, keeping the original sequence
    public static <T> List<T> removeDuplicate(List<T> list) {
        // Keeps the first occurrence of each element by equals and hashCode, so [b, a, b, c]
        // becomes [b, a, c]. The list passed in is cleared and refilled, so it must be modifiable,
        // and that same list is returned.
        LinkedHashSet<T> set = new LinkedHashSet<>(list.size());
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * 获得之前一定小时的时间
     */
    public static String getLastHourTime(Date d, int lastTime) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(d);
        ca.set(Calendar.MINUTE, 0);
        ca.set(Calendar.SECOND, 0);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // Calendar is lenient by default, so going below hour 0 rolls into the previous day. For
        // example, 01:37 with lastTime 3 yields 22:00:00 of the day before.
        ca.set(Calendar.HOUR_OF_DAY, ca.get(Calendar.HOUR_OF_DAY) - lastTime);
        return sdf.format(ca.getTime());
    }

    /**
     * 获取当前小时时间
     */
    public static String getCurrHourTime(Date d) {
        Calendar ca = Calendar.getInstance();
        ca.setTime(d);
        ca.set(Calendar.MINUTE, 0);
        ca.set(Calendar.SECOND, 0);
        Date date = ca.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        return sdf.format(date);
    }

    /**
     * 设置https
     */
    public static OkHttpClient getOkHttpClient(boolean isPreDomain, Context context) throws KeyManagementException, NoSuchAlgorithmException {
        OkHttpClient.Builder http = new OkHttpClient().newBuilder();
        // Both branches use the same hostname verifier and differ only in the socket factory.
        // context is used only when isPreDomain is false.
        if (isPreDomain) {
            http.sslSocketFactory(SSLSocketClient.getSSLSocketFactory())
                    .hostnameVerifier(SSLSocketClient.getHostnameVerifier());
        } else {
            http.sslSocketFactory(new Tls12SocketFactory(OfficeClient.getSSLSocketFactory(context)))
                    .hostnameVerifier(SSLSocketClient.getHostnameVerifier());
        }
        return http
                .build();
    }

}
