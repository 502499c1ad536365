/*
 * Contact tree node that extends SelectBean and implements IContact. equals and hashCode use only
 * nodeId, so two groups with the same nodeId are equal whatever their names, level or isExpand
 * state. The getClass check means a subclass instance never equals a ContactGroup.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;

public class ContactGroup extends SelectBean implements IContact, Serializable {

    public String nodeCode;
    public String parentNodeCode;
    public String sort;
    public String userCount;
    public String nodeId;
    public String nodeName;
    public String path;
    public int level;
    public boolean isExpand;

    /**
     * Leaves nodeId null. All groups with a null nodeId are equal and hash to 0, so a HashSet
     * keeps just one of them; for example, new ContactGroup("A") and new ContactGroup("B")
     * collapse to one entry.
     */
    public ContactGroup(String nodeName) {
        this.nodeName = nodeName;
    }

    public ContactGroup(String nodeName, String nodeId) {
        this.nodeName = nodeName;
        this.nodeId = nodeId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ContactGroup that = (ContactGroup) o;

        return nodeId != null ? nodeId.equals(that.nodeId) : that.nodeId == null;

    }

    @Override
    public int hashCode() {
        return nodeId != null ? nodeId.hashCode() : 0;
    }
}
