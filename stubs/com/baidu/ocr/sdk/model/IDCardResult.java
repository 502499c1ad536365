/*
 * Stand-in for the Baidu OCR SDK's ID card result (com.baidu.ocr.sdk.model), whose recognition
 * service can't be had here. The fields the app reads; the stand-in OCR never produces one.
 */
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private Word name;
    private Word idNumber;
    private Word birthday;

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getBirthday() {
        return birthday;
    }
}
