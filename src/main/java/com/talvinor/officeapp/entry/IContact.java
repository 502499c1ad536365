package com.talvinor.officeapp.entry;

/**
 *  联系人
 */

public interface IContact {
}
