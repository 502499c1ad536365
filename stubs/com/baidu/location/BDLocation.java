/*
 * Stand-in for the Baidu location SDK (com.baidu.location), which can't be had here: a location
 * fix with the fields the app reads, filled by the stand-in LocationClient from the platform.
 */
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String cityCode;
    private String district;

    public double getLatitude() {
        return latitude;
    }

    void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }

    /** Fills the address fields from a platform address. */
    void setAddress(String province, String city, String cityCode, String district) {
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
    }
}
