/*
 * Parses the birth date from an ID number once, in the constructor, and keeps year, month and day
 * for the getters. Month and day are taken as written, without a range check.
 */
package com.talvinor.officeapp.utils;

/**
 * 从身份证号码(15位或18位)中取出出生年月日；号码长度不对或不是数字时都为0
 */
public class IDCardInfoExtractor {
    private int year;
    private int month;
    private int day;

    public IDCardInfoExtractor(String idCard) {
        if (idCard == null) {
            return;
        }
        // 15位号码的出生日期为yyMMdd(19xx年)，18位为yyyyMMdd
        String birth;
        if (idCard.length() == 18) {
            birth = idCard.substring(6, 14);
        } else if (idCard.length() == 15) {
            // The six digits yyMMdd become 19yyMMdd, so both lengths share the parsing below.
            birth = "19" + idCard.substring(6, 12);
        } else {
            return;
        }
        if (!birth.matches("\\d{8}")) {
            return;
        }
        year = Integer.parseInt(birth.substring(0, 4));
        month = Integer.parseInt(birth.substring(4, 6));
        day = Integer.parseInt(birth.substring(6, 8));
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
