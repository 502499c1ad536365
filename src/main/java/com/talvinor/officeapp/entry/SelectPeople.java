/*
 * Carries a single chosen contact together with an int type tag, both set by the constructor.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;

/**
 * 单独人员选择
 */
public class SelectPeople implements Serializable{

    public int type;

    public ContactPeople contactPeople;

    public SelectPeople(int type, ContactPeople contactPeople) {
        this.type = type;
        this.contactPeople = contactPeople;
    }
}
