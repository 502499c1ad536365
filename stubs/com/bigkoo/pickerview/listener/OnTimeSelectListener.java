/*
 * Stand-in for the Android-PickerView SDK (com.bigkoo.pickerview), which no package registry
 * serves. Called by TimePickerView with the chosen date when the user confirms.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
