/*
 * One page of ApproveBean elements, with the page counters kept as strings rather than numbers.
 */
package com.talvinor.officeapp.entry;

import java.util.List;

public class ApproveListBean {

    public String currentPage;
    public String totalPages;
    public String totalElements;
    public List<ApproveBean> elements;

}
