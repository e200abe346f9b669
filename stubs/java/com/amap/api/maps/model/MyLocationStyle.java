// Stands in for AMap's MyLocationStyle: whether the my-location dot is drawn and how the camera follows fixes.
package com.amap.api.maps.model;

public class MyLocationStyle {
    private boolean showMyLocation = true;
    /** Follows every fix unless set to 1 (move to the first fix only). */
    private int myLocationType = 4;

    public MyLocationStyle showMyLocation(boolean show) {
        showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        myLocationType = type;
        return this;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }

    public int getMyLocationType() {
        return myLocationType;
    }
}
