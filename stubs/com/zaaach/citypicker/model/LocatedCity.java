/*
 * Stand-in for the CityPicker SDK (com.zaaach.citypicker), which no package registry serves.
 * The city of the device's location, shown in the picker's located row.
 */
package com.zaaach.citypicker.model;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
