/*
 * Wraps one organization node id as an object; BaseVoteRequest keeps a list of these.
 */
package com.talvinor.officeapp.entry.request;

public class GroupRequest {
    public String nodeId;

    public GroupRequest(String nodeId) {
        this.nodeId = nodeId;
    }
}
