/*
 * Identifies the record a message refers to by type, id, user and enterprise. holidayType is an
 * int and defaults to 0.
 */
package com.talvinor.officeapp.entry;

public class ReceiveMsg {


    /**
     * type : 1
     * id : 1
     * userId : 4
     * entId : 1
     */

    public String type;
    public String id;
    public String userId;
    public String entId;
    public int holidayType;

    public ReceiveMsg() {
    }

}
