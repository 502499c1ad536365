/*
 * Records one voter on a vote, with user id, name and picture, as serializable strings.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;

public class VoteSponsor implements Serializable {

    /**
     * voteId : 430
     */

    public String voteUserId;
    public String voteId;
    public String voteUserName;
    public String userPic;
}
