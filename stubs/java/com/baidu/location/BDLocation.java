// Stand-in for the Baidu location SDK's BDLocation. There is no positioning here, so the only
// location the stand-in client reports is one without a fix: getLocType() is
// TypeCriteriaException (62, "no usable positioning data") and the coordinates are the SDK's
// "no value" 4.9E-324.
package com.baidu.location;

public class BDLocation {

    /** The SDK's code for "no usable positioning data" (no GPS, Wi-Fi or cell data). */
    public static final int TypeCriteriaException = 62;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final float radius;

    BDLocation(int locType, double latitude, double longitude, float radius) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
    }

    static BDLocation noFix() {
        return new BDLocation(TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, 0f);
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }
}
