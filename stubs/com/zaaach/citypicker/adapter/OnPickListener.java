/*
 * Stand-in for the CityPicker SDK (com.zaaach.citypicker), which no package registry serves.
 * What the picker reports: a tapped city, a request to (re)start locating, or a cancel.
 */
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    /** position: 0 for the located row, 1.. for the hot cities in their order. */
    void onPick(int position, City data);

    /** The picker needs a location: answer with CityPicker.locateComplete. */
    void onLocate();

    void onCancel();
}
