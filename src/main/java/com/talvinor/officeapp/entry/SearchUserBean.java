/*
 * Holds one page of matching ContactPerson results with page counters kept as strings. elements is
 * null until set.
 */
package com.talvinor.officeapp.entry;

import java.util.List;

public class SearchUserBean {

    /**
     * currentPage : 1
     * pageSize : 15
     * totalElements : 1
     * totalPages : 1
     */

    public String currentPage;
    public String totalElements;
    public String totalPages;
    public List<ContactPerson> elements;

    public SearchUserBean() {
    }
}
