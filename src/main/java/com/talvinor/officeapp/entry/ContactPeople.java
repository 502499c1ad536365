/*
 * Contact entry with several constructors that fill different subsets of fields. equals and
 * hashCode depend only on id. Because getClass() is compared, a subclass instance never equals a
 * ContactPeople.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;

public class ContactPeople extends SelectBean implements IContact, Serializable {

    public String name;
    public String imgUrl;
    public String id;
    public String letter;
    public String phone;
    /**
     * type is a plain int that stays 0 unless the (name, id, type) constructor or a direct
     * assignment sets it.
     */
    public int type;
    public ContactPeople() {
    }

    public ContactPeople(String name) {
        this.name = name;
    }

    /**
     * Sets only name and id, so equality works by id as intended.
     */
    public ContactPeople(String name, String id) {
        this.name = name;
        this.id = id;
    }

    public ContactPeople(String name, String id, int type) {
        this.name = name;
        this.id = id;
        this.type = type;
    }

    /**
     * Leaves id null, so every ContactPeople built this way equals every other one with a null id.
     * For example, two entries with different names and phones count as one in a HashSet.
     */
    public ContactPeople(String name, String phone, String letter) {
        this.name = name;
        this.phone = phone;
        this.letter = letter;
    }

    /**
     * Sets id, so entries built here compare by that id.
     */
    public ContactPeople(String name, String imgUrl, String id, String letter) {
        this.name = name;
        this.imgUrl = imgUrl;
        this.id = id;
        this.letter = letter;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContactPeople that = (ContactPeople) o;

        return id != null ? id.equals(that.id) : that.id == null;

    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
