/*
 * Stand-in for the Baidu OCR SDK's access token (com.baidu.ocr.sdk.model), whose licence can't be
 * had here. The app reads nothing from it, and the stand-in OCR never hands one out.
 */
package com.baidu.ocr.sdk.model;

public class AccessToken {
}
