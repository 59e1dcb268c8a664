/*
 * Stand-in for the Baidu location SDK's com.baidu.location.BDLocation (the SDK is not used here).
 */
package com.baidu.location;

/**
 * One fix: 61 (GPS定位结果) with the position the run set, or 62 (无法获取有效定位依据) with no
 * position, where Baidu reports 4.9E-324 for latitude and longitude.
 */
public class BDLocation {

    int locType = 62;
    double latitude = Double.MIN_VALUE;
    double longitude = Double.MIN_VALUE;
    String city;
    String coorType;
    String time;

    public int getLocType() {
        return locType;
    }

    public String getLocTypeDescription() {
        return locType == 61 ? "GPS location successful!" : "No location basis, location failed!";
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCity() {
        return city;
    }

    public String getCoorType() {
        return coorType;
    }

    /** The time of the fix, "yyyy-MM-dd HH:mm:ss". */
    public String getTime() {
        return time;
    }

    /* What a GPS receiver would add: the set position has no motion, satellites or height. */

    public float getSpeed() {
        return 0f;
    }

    public int getSatelliteNumber() {
        return 0;
    }

    public double getAltitude() {
        return 0d;
    }

    public int getGpsAccuracyStatus() {
        return 0;
    }

    public float getDirection() {
        return 0f;
    }

    /**
     * Real fixes carry an accuracy radius in meters. Here it is always 0.
     */
    public float getRadius() {
        return 0f;
    }

    /** 0: whether the user is indoors is unknown. */
    public int getUserIndoorState() {
        return 0;
    }
}
