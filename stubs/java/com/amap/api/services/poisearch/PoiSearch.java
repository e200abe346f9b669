// Stands in for AMap search's PoiSearch: keyword search in a city, or around a point within a radius, answered from the stand-in place table.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String query;
        final String city;
        boolean cityLimit;
        int pageSize = 20;
        int pageNum;

        /**
         * The category argument is dropped, so it never narrows results, unlike AMap, where it
         * limits places to that type.
         */
        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 0. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;
        final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /** Around a point the city plays no part; otherwise a city limit keeps places in that city. */
    public void searchPOIAsyn() {
        List<String[]> rows = Places.filter(query.query, bound == null && query.cityLimit ? query.city : null);
        if (bound != null) {
            List<String[]> near = new ArrayList<>();
            for (String[] row : rows) {
                if (Places.distance(Places.point(row), bound.center) <= bound.radius) near.add(row);
            }
            if (bound.distanceSort) {
                Collections.sort(near, (a, b) -> Double.compare(Places.distance(Places.point(a), bound.center),
                        Places.distance(Places.point(b), bound.center)));
            }
            rows = near;
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        for (int i = query.pageNum * query.pageSize; i < rows.size() && i < (query.pageNum + 1) * query.pageSize; i++) {
            page.add(Places.poi(rows.get(i)));
        }
        Places.answer(() -> {
            if (listener != null) listener.onPoiSearched(new PoiResult(query, page), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
