/*
 * Static string checks and formatting helpers with no shared state. They cover regular-expression
 * checks on phone numbers, passwords, ID numbers and free text. They also pick a random color,
 * trim decimal strings and derive a paging start index from a rank.
 */
package com.talvinor.officeapp.utils;

import android.graphics.Color;
import android.text.TextUtils;

import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * 正则表达式工具类
 *
 */
public class PatternUtil {

    /**
     * 验证手机号是否合法
     *
     * @param phone  11位手机号码字符串
     * @return 手机号合法返回true, 反之false
     * @throws PatternSyntaxException
     */
    public static boolean isChinaPhoneNumber(String phone) throws PatternSyntaxException {
        // The pattern accepts exactly 11 digits that start with 1. A 10-digit or 12-digit string
        // fails.
        String regExp =
                "^(1[0-9][0-9]\\d{8}$)";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(phone);
        return m.matches();
    }

    /**
     * 验证用户账号密码是否合法
     *
     * @param pwd 6-20位字母或数字
     * @return 密码合法返回true, 反之false
     * @throws PatternSyntaxException
     */
    public static boolean isPwdNumber(String pwd) throws PatternSyntaxException {
        String regExp = "^[0-9a-zA-Z]{6,20}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(pwd);
        return m.matches();
    }

    public static int randomColor() {
        // Each channel is drawn from 0 to 149, so no component reaches full brightness. Color.rgb
        // returns an opaque color.
        Random random = new Random();
        //0-149随机
        int red = random.nextInt(150);
        int green = random.nextInt(150);
        int blue = random.nextInt(150);
        return Color.rgb(red, green, blue);
    }

    /**
     * 去除小数点后无意义的0, 否则保留一位小数
     *
     * @param value
     * @return
     */
    public static String doubleTrans(double value) {
        // Whole numbers print without a decimal point, so 3.0 becomes "3". Otherwise 2.56 gives
        // "2.6", while 2.96 formats as "3.0", ends with 0 and is replaced by Math.round, giving
        // "3".
        if (value % 1.0 == 0) {
            return "" + (long) value;
        }
        String s = String.format("%.1f", value);
        if (s.endsWith("0")) {
            s = "" + Math.round(value);
        }
        return s;
    }

    /**
     * 去除小数点后无意义的0  并四舍五入 保留两位小数点
     *
     * @param value
     * @return
     */
    public static String doubleTrans2(double value) {
        String s = "";
        if (value % 1.0 == 0) {
            s = "" + (long) value;
        } else {
            // Tries two decimals, then one, then a whole number. 1.25 stays "1.25", 1.3 gives
            // "1.30" and then "1.3", and 1.999 goes from "2.00" to "2.0" to "2".
            s = String.format("%.2f", value);
            if (s.endsWith("0")) {
                s = String.format("%.1f", value);
                if (s.endsWith("0")) {
                    s = "" + Math.round(value);
                }
            }
        }
        return s;
    }

    /**
     * 根据等级返回查询的起始位置
     *
     * @param myRank
     * @return
     */
    public static int getStartIndex(int myRank) {
        // A rank below 10 gives 1. Otherwise the result is (rank / 5 - 1) * 5 + 1 with integer
        // division, so rank 10 gives 6 and rank 23 gives 16.
        return calculateRank(myRank) * 5 + 1;
    }


    /**
     * 计算rank
     *
     * @param origin
     * @return
     */
    private static int calculateRank(int origin) {
        if (origin < 0) {
            throw new NumberFormatException("不能为负数");
        }
        return (origin >= 0 && origin < 10) ? 0 : (origin / 5) - 1;
    }

    /**
     * 验证身份证号码
     *
     * @param idCard 居民身份证号码, 15位数字或17位数字加一位数字或X
     * @return 为空或格式不合法返回true, 反之false
     */
    public static boolean isIdCard(String idCard) {
        // Returns true for null, for empty input and for anything not in the 15-digit or
        // 17-digit-plus-digit-or-uppercase-X form. A lowercase x does not match.
        if (TextUtils.isEmpty(idCard) || !idCard.matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)")) {
            return true;
        }
        return false;
    }

    // 含字母、数字、. _ 和汉字以外的字符时返回true
    public static boolean isErroInputPassword(String pwd) {
        // An empty string fails the + quantifier, so it also returns true.
        String regex = "^[a-zA-Z0-9._\\u4e00-\\u9fa5]+$";
        return !pwd.matches(regex);
    }
    /**
     * 判断是否全是特殊符号
     *
     * @param str
     * @return true: 全是特殊符号 false:不是
     */
    public boolean isAllSpecial(String str) {
        // Here \w means ASCII letters, digits and underscore. A string of just "_" therefore
        // returns false, and an empty string returns true.
        Pattern p = Pattern.compile(".*\\w.*");
        Matcher isSpecial = p.matcher(str);
        return !isSpecial.matches();
    }
}
