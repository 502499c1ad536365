/*
 * Pairs a city name with an isStartCity flag. Both are set by the only constructor.
 */
package com.talvinor.officeapp.entry;

public class CityEvent {

    public String cityName;
    public boolean isStartCity;

    public CityEvent(String cityName, boolean isStartCity) {
        this.cityName = cityName;
        this.isStartCity = isStartCity;
    }
}
