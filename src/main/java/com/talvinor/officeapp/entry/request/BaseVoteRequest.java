/*
 * Holds the fields shared by vote requests: record id, participant mode defaulting to "1", sponsor
 * list and organization node list.
 */
package com.talvinor.officeapp.entry.request;

import java.util.ArrayList;
import java.util.List;

public class BaseVoteRequest {

    //主键id
    public String id;
    //投票参与人模式
    public String voteParticipantsModel = "1";
    //投票发起人id列表
    public List<PersonRequest> voteSponserUserReq = new ArrayList<>();
    //	机构id集合
    public List<GroupRequest> nodeIdList = new ArrayList<>();
}
