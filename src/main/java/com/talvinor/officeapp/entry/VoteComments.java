/*
 * Holds a vote's comment count as text together with its list of top-level VoteComment entries,
 * which starts null.
 */
package com.talvinor.officeapp.entry;

import java.util.List;

public class VoteComments {


    /**
     * commentNum : 0
     */

    public String commentNum;
    public List<VoteComment> voteCommentResList;

    public VoteComments() {
    }

}
