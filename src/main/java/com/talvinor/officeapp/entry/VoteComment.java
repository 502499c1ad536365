package com.talvinor.officeapp.entry;

import java.io.Serializable;
import java.util.List;

public class VoteComment implements Serializable {
    /**
     * id : 3
     * voteId : 78
     * pid : 0
     * comment : 用于顶部的隐藏，增加阅读的空间
     * createdTime : 2020-05-30 09:17:11
     * userName : null
     * userPic : null
     * createdByName : null
     * createdByPic : null
     * commentPic : null
     */

    public String id;
    public String voteId;
    public String userId;
    public String pid;
    public String comment;
    public String createdBy;
    public String createdTime;
    public String userName;
    public String userPic;
    public String createdByName;
    public String createdByPic;
    public String commentPic;
    /**
     * Replies nest as VoteComment items, so a thread can be any depth; the list stays null until
     * assigned.
     */
    public List<VoteComment> voteCommentRes;

    public VoteComment() {
    }
}
