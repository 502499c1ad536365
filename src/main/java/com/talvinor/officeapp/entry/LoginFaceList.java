/*
 * One page of login entries. Unlike the other list beans, its page counters are ints, and each
 * element carries its own token string.
 */
package com.talvinor.officeapp.entry;

import java.util.List;

public class LoginFaceList {

    public int currentPage;
    public int totalPages;
    public int totalElements;
    public List<ElementsBean> elements;

    public static class ElementsBean {

        public String loginName;
        public String userId;
        public String userType;
        public String token;
        public String name;
        public String userName;
    }
}
