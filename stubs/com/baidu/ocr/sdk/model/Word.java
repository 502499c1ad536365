/*
 * Stand-in for the Baidu OCR SDK's recognised word (com.baidu.ocr.sdk.model), whose recognition
 * service can't be had here. One recognised text field.
 */
package com.baidu.ocr.sdk.model;

public class Word {
    private String words;

    public String getWords() {
        return words;
    }
}
