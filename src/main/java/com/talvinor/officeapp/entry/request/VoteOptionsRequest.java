/*
 * Submits a user's choices in a vote: enterprise, vote and user ids plus a list of selected option
 * ids that starts empty.
 */
package com.talvinor.officeapp.entry.request;

import java.util.ArrayList;
import java.util.List;

public class VoteOptionsRequest {
    public String entId;
    public String voteId;
    public String voteUserId;
    public List<OptionIdBean> voteOptionalIdList = new ArrayList<>();

    public static class OptionIdBean {
        public String id;

        public OptionIdBean(String id){
            this.id = id;
        }
    }
}
