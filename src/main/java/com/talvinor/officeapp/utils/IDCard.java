/*
 * Checks an ID number in a fixed order and returns the message of the first failing check, or ""
 * when all pass. The order is length, digits, birth date, province code, and then the check
 * character for 18 digits.
 */
package com.talvinor.officeapp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Set;

/**
 * 居民身份证号码校验(15位或18位)
 */
public class IDCard {
    /** 18位号码前17位的加权因子 */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** 加权和模11后对应的校验码 */
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /** 省级行政区划代码 */
    private static final Set<String> AREA_CODES = new HashSet<>(Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65",
            "71", "81", "82", "91"));

    /**
     * 校验身份证号码
     *
     * @return 有效时返回""，否则返回错误信息
     */
    public static String IDCardValidate(String idCard) throws ParseException {
        if (idCard == null || (idCard.length() != 15 && idCard.length() != 18)) {
            return "身份证号码长度应该为15位或18位";
        }
        // 15位号码的出生年份只有两位，按19xx补全
        String body = idCard.length() == 18 ? idCard.substring(0, 17)
                : idCard.substring(0, 6) + "19" + idCard.substring(6);
        // For 18 digits only the first 17 are tested here. The last character is compared with the
        // check code below, where upper-casing lets 'x' match 'X'.
        if (!body.matches("\\d+")) {
            return "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字";
        }

        int year = Integer.parseInt(body.substring(6, 10));
        int month = Integer.parseInt(body.substring(10, 12));
        int day = Integer.parseInt(body.substring(12, 14));
        if (month < 1 || month > 12) {
            return "身份证月份无效";
        }
        // The limit is the real length of that month, so a 0229 birthday passes in 2000 but not in
        // 1900.
        if (day < 1 || day > new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH)) {
            return "身份证日期无效";
        }
        Date birth = new SimpleDateFormat("yyyyMMdd").parse(body.substring(6, 14));
        // Only an 18-digit number can give a year before 1900; a 15-digit one always becomes 19xx.
        if (year < 1900 || birth.after(new Date())) {
            return "身份证生日不在有效范围";
        }

        if (!AREA_CODES.contains(body.substring(0, 2))) {
            return "身份证地区编码错误";
        }

        if (idCard.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                // Weighted digit sum. The sum modulo 11 picks the expected last character: a sum
                // of 189 gives 189 % 11 = 2, so the number must end in 'X'.
                sum += (body.charAt(i) - '0') * WEIGHTS[i];
            }
            if (Character.toUpperCase(idCard.charAt(17)) != CHECK_CODES[sum % 11]) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }
}
