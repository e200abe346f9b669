// Stands in for AMap's MapView: a plain view that draws the camera's area as a grid with markers, the my-location dot and the info window, and pans by drag.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

public class MapView extends FrameLayout {
    private static final double TILE = 256;
    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private final LinearLayout zoomControls;
    private final TextView locateButton;
    private Marker infoMarker;
    private View infoWindow;
    private float lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFE9EEF2);
        map = new AMap(this);
        zoomControls = new LinearLayout(context);
        zoomControls.setOrientation(LinearLayout.VERTICAL);
        zoomControls.addView(control("+", v -> zoomBy(1)));
        zoomControls.addView(control("\u2212", v -> zoomBy(-1)));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        locateButton = control("\u5b9a\u4f4d", v -> map.moveToMyLocation());
        addView(locateButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.BOTTOM));
        refreshControls();
    }

    private TextView control(String text, OnClickListener click) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.DKGRAY);
        button.setBackgroundColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setMinWidth((int) (36 * dp));
        button.setPadding((int) (6 * dp), (int) (6 * dp), (int) (6 * dp), (int) (6 * dp));
        button.setOnClickListener(click);
        return button;
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("amap.zoom")) {
            map.camera = new CameraPosition(new LatLng(savedInstanceState.getDouble("amap.lat"),
                    savedInstanceState.getDouble("amap.lng")), savedInstanceState.getFloat("amap.zoom"));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDouble("amap.lat", map.camera.target.latitude);
        outState.putDouble("amap.lng", map.camera.target.longitude);
        outState.putFloat("amap.zoom", map.camera.zoom);
    }

    /** Nothing is rendered off screen, so there is nothing to resume or pause. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.stopLocating();
        map.markers.clear();
    }

    void refreshControls() {
        zoomControls.setVisibility(map.getUiSettings().zoomControlsEnabled ? VISIBLE : GONE);
        locateButton.setVisibility(map.getUiSettings().myLocationButtonEnabled && map.myLocationEnabled ? VISIBLE : GONE);
    }

    private void zoomBy(int step) {
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(map.camera.target, map.camera.zoom + step));
    }

    View defaultInfoWindow(String text) {
        TextView window = control(text, null);
        window.setTextColor(Color.BLACK);
        return window;
    }

    void showInfoWindow(Marker marker, View window) {
        if (infoWindow != null) removeView(infoWindow);
        infoMarker = marker;
        infoWindow = window;
        addView(window, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    // Web Mercator: a point's pixel position on the whole world at the camera's zoom.
    private static double[] world(LatLng p, float zoom) {
        double size = TILE * Math.pow(2, zoom);
        double sin = Math.sin(Math.toRadians(p.latitude));
        return new double[]{(p.longitude + 180) / 360 * size, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    private static LatLng fromWorld(double x, double y, float zoom) {
        double size = TILE * Math.pow(2, zoom);
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / size)))), x / size * 360 - 180);
    }

    private PointF toScreen(LatLng p) {
        double[] c = world(map.camera.target, map.camera.zoom), w = world(p, map.camera.zoom);
        return new PointF((float) (getWidth() / 2.0 + w[0] - c[0]), (float) (getHeight() / 2.0 + w[1] - c[1]));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (infoWindow != null) {
            PointF p = toScreen(infoMarker.getPosition());
            int w = infoWindow.getMeasuredWidth(), h = infoWindow.getMeasuredHeight();
            int x = (int) (p.x - w / 2f), y = (int) (p.y - 24 * dp - h);
            infoWindow.layout(x, y, x + w, y + h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double[] c = world(map.camera.target, map.camera.zoom);
        float step = 64 * dp;
        paint.setColor(0xFFD3DBE1);
        paint.setStrokeWidth(dp);
        for (float x = (float) -((c[0] - getWidth() / 2.0) % step); x < getWidth(); x += step) {
            canvas.drawLine(x, 0, x, getHeight(), paint);
        }
        for (float y = (float) -((c[1] - getHeight() / 2.0) % step); y < getHeight(); y += step) {
            canvas.drawLine(0, y, getWidth(), y, paint);
        }
        for (Marker marker : map.markers) {
            PointF p = toScreen(marker.getPosition());
            Drawable icon = marker.getIconResId() == 0 ? null : ContextCompat.getDrawable(getContext(), marker.getIconResId());
            if (icon != null) {
                int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) (24 * dp);
                int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) (24 * dp);
                icon.setBounds((int) p.x - w / 2, (int) p.y - h, (int) p.x + w / 2, (int) p.y);
                icon.draw(canvas);
            } else {
                paint.setColor(0xFFE53935);
                canvas.drawCircle(p.x, p.y, 7 * dp, paint);
            }
        }
        if (map.myLocation != null && map.style.isMyLocationShowing()) {
            PointF p = toScreen(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()));
            paint.setColor(Color.WHITE);
            canvas.drawCircle(p.x, p.y, 8 * dp, paint);
            paint.setColor(0xFF1E88E5);
            canvas.drawCircle(p.x, p.y, 6 * dp, paint);
        }
    }

    /**
     * This stub handles a single pointer and only pans, so zooming is done with the buttons alone.
     * AMap's view also zooms by pinch and double tap.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX, dy = event.getY() - lastY;
                if (!dragging && Math.hypot(dx, dy) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    return true;
                }
                dragging = true;
                lastX = event.getX();
                lastY = event.getY();
                double[] c = world(map.camera.target, map.camera.zoom);
                map.setCamera(new CameraPosition(fromWorld(c[0] - dx, c[1] - dy, map.camera.zoom), map.camera.zoom));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.finishCameraChange();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    tap(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** A tap near a marker shows its info window. */
    private void tap(float x, float y) {
        for (Marker marker : map.markers) {
            PointF p = toScreen(marker.getPosition());
            if (Math.hypot(p.x - x, p.y - y) < 24 * dp) {
                marker.showInfoWindow();
                return;
            }
        }
    }
}
