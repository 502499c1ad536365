/*
 * Stand-in for the CityPicker SDK (com.zaaach.citypicker), which no package registry serves.
 * A city shown in the picker's "hot cities" list.
 */
package com.zaaach.citypicker.model;

public class HotCity extends City {
    public HotCity(String name, String province, String code) {
        super(name, province, code);
    }
}
