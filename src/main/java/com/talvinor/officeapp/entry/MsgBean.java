/*
 * Holds one page of InfoBean results along with its page counters, which are kept as strings.
 * elements stays null until assigned.
 */
package com.talvinor.officeapp.entry;

import java.util.List;

public class MsgBean {

    /**
     * currentPage : 1
     * pageSize : 15
     * totalElements : 1
     * totalPages : 1
     */

    public String currentPage;
    public String totalElements;
    public String totalPages;
    public List<InfoBean> elements;

    public MsgBean() {
    }
}
