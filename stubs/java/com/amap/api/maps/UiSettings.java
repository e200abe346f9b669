// Stands in for AMap's UiSettings: which controls the map view shows.
package com.amap.api.maps;

public class UiSettings {
    private final MapView view;
    boolean zoomControlsEnabled = true;
    boolean myLocationButtonEnabled;

    UiSettings(MapView view) {
        this.view = view;
    }

    /** The stand-in draws no logo, so there is nothing to move. */
    public void setLogoBottomMargin(int margin) {
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControlsEnabled = enabled;
        view.refreshControls();
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        view.refreshControls();
    }
}
