// Stands in for AMap's BitmapDescriptor: the image a marker is drawn with (kept as a drawable resource id).
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) {
        this.resId = resId;
    }
}
