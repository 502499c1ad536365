/*
 * Token holder with underscore field names. expires_in is its only non-string field, a long.
 */
package com.talvinor.officeapp.entry;

public class BaiduAccessToken {

    public String access_token;
    public long expires_in;
    public String scope;
    public String session_key;
    public String refresh_token;
    public String session_secret;
}
