/*
 * Serializable message record with title, content, state and time strings, plus a nested
 * MessageParmeterBean that carries ids, a type and an int holidayType.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;

public class InfoBean implements Serializable {

    public String entId;
    public String thirdpartyTaskId;
    public String updatedTime;
    public String msgTitle;
    public String orderBy;
    public String content;
    public String sysId;
    public String beginTime;
    public String receiver;
    public String thirdpartyId;
    public String msgType;
    public MessageParmeterBean messageParmeter;
    public String remark;
    public String endTime;
    public String state;
    public String createdTime;
    public String msgState;
    public String messageId;

    /**
     * Serializable, like InfoBean, so an InfoBean with this set can be serialized.
     */
    public static class MessageParmeterBean implements Serializable {
        public String entId;
        public String type;
        public String userId;
        public String id;
        /**
         * holidayType is an int, so it reads 0 when unset, not null.
         */
        public int holidayType;
    }
}
