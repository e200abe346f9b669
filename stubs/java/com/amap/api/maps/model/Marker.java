// Stands in for AMap's Marker: a point on the map that can show its info window.
package com.amap.api.maps.model;

public class Marker {
    /** Called by the map to show this marker's info window. */
    public interface Host {
        void showInfoWindow(Marker marker);
    }

    private final Host host;
    private final MarkerOptions options;

    public Marker(Host host, MarkerOptions options) {
        this.host = host;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.position;
    }

    /** The marker's icon resource, 0 for none. */
    public int getIconResId() {
        return options.icon == null ? 0 : options.icon.resId;
    }

    public String getSnippet() {
        return options.snippet;
    }

    public void showInfoWindow() {
        host.showInfoWindow(this);
    }
}
