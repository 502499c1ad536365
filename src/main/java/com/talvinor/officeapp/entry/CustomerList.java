/*
 * One page of Customer elements, with the page counters kept as strings.
 */
package com.talvinor.officeapp.entry;

import java.util.List;

public class CustomerList {

    public String currentPage;
    public String totalPages;
    public String totalElements;
    public List<Customer> elements;

}
