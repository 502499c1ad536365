/*
 * Carries a list of chosen contacts together with an int type tag, both set by the constructor.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;
import java.util.List;

/**
 * 选人集合
 */
public class SelectPeopleList implements Serializable {
    public int type;

    public List<ContactPeople> contactPeople;

    /**
     * The list is kept by reference, so later changes the caller makes to it show up here too.
     */
    public SelectPeopleList(int type, List<ContactPeople> contactPeople) {
        this.type = type;
        this.contactPeople = contactPeople;
    }
}
