/*
 * Groups a node's direct users and child groups with a user count kept as text.
 */
package com.talvinor.officeapp.entry;

import java.util.List;

public class Organization {

    public String userCount;
    public List<ContactPerson> user;
    public List<ContactGroup> org;

    public Organization() {
    }
}
