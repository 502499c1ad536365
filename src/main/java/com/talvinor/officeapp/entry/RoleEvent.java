/*
 * Carries one contact click: the person clicked, the event type and the list position, all set by
 * the constructor.
 */
package com.talvinor.officeapp.entry;

/**
 * 联系人点击事件
 */
public class RoleEvent {
    public int type;
    public int position;
    public ContactPeople contactPeople;

    /**
     * Every field is assigned here, and the contactPeople reference is stored as passed, without a
     * copy.
     */
    public RoleEvent(ContactPeople contactPeople, int type, int position) {
        this.contactPeople = contactPeople;
        this.type = type;
        this.position = position;
    }
}
