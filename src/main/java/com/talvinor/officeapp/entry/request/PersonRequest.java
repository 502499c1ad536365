/*
 * Wraps one vote user id, with equality and hash code based only on that id, so two instances for
 * the same user, including both null, count as equal in sets and lists.
 */
package com.talvinor.officeapp.entry.request;

public class PersonRequest {
    public String voteUserId;

    public PersonRequest(String sponsorId) {
        this.voteUserId = sponsorId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PersonRequest that = (PersonRequest) o;

        return voteUserId != null ? voteUserId.equals(that.voteUserId) : that.voteUserId == null;

    }

    @Override
    public int hashCode() {
        return voteUserId != null ? voteUserId.hashCode() : 0;
    }
}
