/*
 * Interface constants are implicitly public static final. Implementers must store and report the
 * selected flag themselves.
 */
package com.talvinor.officeapp.entry;

public interface ISelect {
    int SINGLE_MODE = 1; // 单选模式
    int MULTIPLE_MODE = 2; //多选模式

    boolean isSelected();

    void setSelected(boolean isSelect);
}
