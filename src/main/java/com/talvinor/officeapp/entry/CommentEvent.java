/*
 * Carries a comment id with its creator's id and name. The only constructor sets all three.
 */
package com.talvinor.officeapp.entry;

public class CommentEvent {

    public String id;
    public String createdBy;
    public String createdByName;

    public CommentEvent(String id, String createdBy, String createdByName) {
        this.id = id;
        this.createdBy = createdBy;
        this.createdByName = createdByName;
    }
}
