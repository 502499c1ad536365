/*
 * Wraps a single permission flag that defaults to false.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;

/**
 * 投票权限
 */
public class VotePermission implements Serializable {
    public boolean state;

    public VotePermission() {
    }
}
