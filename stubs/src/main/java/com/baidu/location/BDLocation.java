package com.baidu.location;

/** Stand-in for the Baidu Location SDK's location fix (the SDK is native and China-only): what the app reads. */
public class BDLocation {
    private double latitude;
    private double longitude;
    private String country = "";
    private String city = "";

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
    }
}
