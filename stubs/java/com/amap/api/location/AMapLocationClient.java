// Stands in for AMap's AMapLocationClient: the device's position comes from the system property
// "amap.location" ("lat,lng"; default 39.908692,116.397477), delivered on the main looper after startLocation().
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    /**
     * The interval is fixed in this stub, and the option has no way to change it. AMap's option
     * lets the interval be set, with 2000 ms as its default.
     */
    private static final long INTERVAL_MS = 2000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (option.onceLocation) {
                started = false;
            } else {
                main.postDelayed(this, INTERVAL_MS);
            }
            if (listener != null) listener.onLocationChanged(readFix());
        }
    };

    /**
     * The context is ignored here, because fixes come from a system property. AMap's client uses
     * the context to reach the device's positioning.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (!started) {
            started = true;
            main.post(deliver);
        }
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation readFix() {
        String setting = System.getProperty("amap.location", "39.908692,116.397477");
        String[] parts = setting.split(",");
        try {
            AMapLocation fix = new AMapLocation(0, "success");
            fix.setLatitude(Double.parseDouble(parts[0].trim()));
            fix.setLongitude(Double.parseDouble(parts[1].trim()));
            fix.setTime(System.currentTimeMillis());
            return fix;
        } catch (RuntimeException e) {
            return new AMapLocation(12, "no location fix (amap.location=" + setting + ")");
        }
    }
}
