// Stands in for AMap search's GeocodeSearch: reverse geocoding answered from the stand-in place table (the nearest place's areas).
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Always succeeds with the nearest table row, unlike AMap's service, which looks up the point
     * and can fail.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        String[] row = Places.nearest(query.point);
        RegeocodeAddress address = new RegeocodeAddress(row[Places.PROVINCE], row[Places.CITY], row[Places.DISTRICT],
                row[Places.TOWNSHIP], row[Places.ADDRESS]);
        Places.answer(() -> {
            if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(address), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
