/*
 * Holds a single name string and nothing else.
 */
package com.talvinor.officeapp.entry;

public class MeetingLimitPerson {

    public String name;
}
