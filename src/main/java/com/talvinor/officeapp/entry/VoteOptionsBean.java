/*
 * Holds one vote option: its text, its optional image addresses and its tally strings, plus the
 * list of VoteSponsor voters who chose it. It extends SelectBean, and only the voter list is
 * created on construction.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoteOptionsBean extends SelectBean implements Serializable {

    /**
     * id : 430
     * voteId : 188
     * voteOptionalValue : 测试第一
     * votePersonNum : null
     * percent : null
     * voteResultResList : null
     * timestamp : 2020/6/26/14:51:13
     * order : null
     * userType : 2
     * limit : 14
     * offset : 0
     */

    public int voteId;
    public String id;
    /**
     * Tallies are strings, and the sample shows them as null before any results exist.
     */
    public String votePersonNum;
    public String percent;
    public String token;
    public String timestamp;
    public String order;
    public String secret;
    public String userType;
    public String v;
    public String openid;
    public String limit;
    public String offset;

    public String voteOptionalValue;

    public String voteOptionalAddress;

    public String voteOptionalThumbnailAddress;

    public VoteOptionsBean() {
    }

    /**
     * Starts as an empty ArrayList, set before the constructor body runs, so a freshly built
     * option can take voters with add() without a null check.
     */
    public List<VoteSponsor> voteResultResList = new ArrayList<>();

}
