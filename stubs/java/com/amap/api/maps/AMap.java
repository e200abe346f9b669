// Stands in for AMap's map controller: camera, markers, info window, my-location layer and screenshots of a MapView.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap implements Marker.Host {
    public static final int LOCATION_TYPE_LOCATE = 1;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private MapView view;
    private final UiSettings uiSettings;
    private final Handler main = new Handler(Looper.getMainLooper());
    final List<Marker> markers = new ArrayList<>();
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    MyLocationStyle style = new MyLocationStyle();
    Location myLocation;
    boolean myLocationEnabled;
    private OnCameraChangeListener cameraListener;
    private InfoWindowAdapter infoWindowAdapter;
    private OnInfoWindowClickListener infoWindowClickListener;
    private LocationSource locationSource;
    private boolean locating;
    private int myLocationType = style.getMyLocationType();

    private final Runnable cameraFinished = new Runnable() {
        @Override
        public void run() {
            if (cameraListener != null) cameraListener.onCameraChangeFinish(camera);
        }
    };

    private final LocationSource.OnLocationChangedListener locationListener = location -> {
        boolean first = myLocation == null;
        myLocation = location;
        // "Locate" moves the camera to the first fix only; the other types follow every fix.
        if (first || myLocationType != LOCATION_TYPE_LOCATE) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), camera.zoom));
        }
        view.invalidate();
    };

    AMap(MapView view) {
        this.view = view;
        this.uiSettings = new UiSettings(view);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = update.target;
        float zoom = Math.max(3, Math.min(20, update.zoom));
        if (target.latitude == camera.target.latitude && target.longitude == camera.target.longitude && zoom == camera.zoom) {
            return;
        }
        setCamera(new CameraPosition(target, zoom));
        finishCameraChange();
    }

    /** Moves the camera while it changes (a move, or each step of a drag). */
    void setCamera(CameraPosition position) {
        camera = position;
        view.requestLayout();
        view.invalidate();
        if (cameraListener != null) cameraListener.onCameraChange(position);
    }

    /** The end of a change is reported once, after the moves made in the same turn of the main loop. */
    void finishCameraChange() {
        main.removeCallbacks(cameraFinished);
        main.post(cameraFinished);
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    @Override
    public void showInfoWindow(Marker marker) {
        View window = null;
        if (infoWindowAdapter != null) {
            window = infoWindowAdapter.getInfoWindow(marker);
            if (window == null) window = infoWindowAdapter.getInfoContents(marker);
        }
        // The default window in this stub shows only the snippet. AMap's default info window shows
        // the marker's title as well.
        if (window == null) window = view.defaultInfoWindow(marker.getSnippet());
        window.setOnClickListener(v -> {
            if (infoWindowClickListener != null) infoWindowClickListener.onInfoWindowClick(marker);
        });
        view.showInfoWindow(marker, window);
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        stopLocating();
        locationSource = source;
        syncLocating();
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        syncLocating();
        view.refreshControls();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.style = style;
        myLocationType = style.getMyLocationType();
        view.invalidate();
    }

    public void setMyLocationType(int type) {
        myLocationType = type;
    }

    /** The layer asks the source for fixes while it is enabled and a source is set. */
    private void syncLocating() {
        if (myLocationEnabled && locationSource != null) {
            if (!locating) {
                locating = true;
                locationSource.activate(locationListener);
            }
        } else {
            stopLocating();
        }
    }

    void stopLocating() {
        if (locating) {
            locating = false;
            locationSource.deactivate();
        }
    }

    void moveToMyLocation() {
        if (myLocation != null) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), camera.zoom));
        }
    }

    public void getMapScreenShot(OnMapScreenShotListener listener) {
        main.post(() -> {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            listener.onMapScreenShot(bitmap);
            // The status passed here is always 1, since the bitmap is drawn straight from the
            // view. AMap reports a status that depends on the map's rendering.
            listener.onMapScreenShot(bitmap, 1);
        });
    }
}
