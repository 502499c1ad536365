/*
 * Pairs a text content string with an image URL string as one plain public holder.
 */
package com.talvinor.officeapp.entry;

public class AddVoteOptionsBean {

    public String content;
    public String imgUrl;

}
