/*
 * Gives list items a selected flag for ISelect and is meant to be subclassed. The no-argument
 * constructor starts unselected, because a boolean defaults to false.
 */
package com.talvinor.officeapp.entry;

import java.io.Serializable;

/**
 * 可选中的数据项的基类
 */
public class SelectBean implements ISelect, Serializable {
    private boolean isSelected;

    public SelectBean() {
    }

    public SelectBean(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void setSelected(boolean isSelect) {
        this.isSelected = isSelect;
    }
}
