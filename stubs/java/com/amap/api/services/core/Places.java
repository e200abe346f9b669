// Stand-in data for AMap's search servers: the small table of places the geocoder, POI search and input tips answer from.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Every search answer comes from the fifteen fixed rows below, not from AMap's online servers, so
 * no network is used and results can only ever be these places.
 */
public final class Places {
    /** id, name, address, province, city, district, township, latitude, longitude */
    private static final String[][] ROWS = {
            {"B001", "\u5929\u5b89\u95e8", "\u4e1c\u957f\u5b89\u8857", "\u5317\u4eac\u5e02", "\u5317\u4eac\u5e02", "\u4e1c\u57ce\u533a", "\u4e1c\u534e\u95e8\u8857\u9053", "39.908692", "116.397477"},
            {"B002", "\u4e2d\u56fd\u56fd\u5bb6\u535a\u7269\u9986", "\u4e1c\u957f\u5b89\u885716\u53f7", "\u5317\u4eac\u5e02", "\u5317\u4eac\u5e02", "\u4e1c\u57ce\u533a", "\u4e1c\u534e\u95e8\u8857\u9053", "39.905190", "116.401320"},
            {"B003", "\u4eba\u6c11\u5927\u4f1a\u5802", "\u897f\u957f\u5b89\u8857", "\u5317\u4eac\u5e02", "\u5317\u4eac\u5e02", "\u897f\u57ce\u533a", "\u897f\u957f\u5b89\u8857\u8857\u9053", "39.903740", "116.392450"},
            {"B004", "\u738b\u5e9c\u4e95\u767e\u8d27\u5927\u697c", "\u738b\u5e9c\u4e95\u5927\u8857255\u53f7", "\u5317\u4eac\u5e02", "\u5317\u4eac\u5e02", "\u4e1c\u57ce\u533a", "\u738b\u5e9c\u4e95\u8857\u9053", "39.914700", "116.410900"},
            {"B005", "\u524d\u95e8\u5927\u8857", "\u524d\u95e8\u5927\u8857", "\u5317\u4eac\u5e02", "\u5317\u4eac\u5e02", "\u4e1c\u57ce\u533a", "\u524d\u95e8\u8857\u9053", "39.896300", "116.397700"},
            {"B006", "\u5317\u4eac\u7ad9", "\u6bdb\u5bb6\u6e7e\u80e1\u540c\u753213\u53f7", "\u5317\u4eac\u5e02", "\u5317\u4eac\u5e02", "\u4e1c\u57ce\u533a", "\u5efa\u56fd\u95e8\u8857\u9053", "39.902900", "116.427200"},
            {"S001", "\u4eba\u6c11\u5e7f\u573a", "\u4eba\u6c11\u5927\u9053", "\u4e0a\u6d77\u5e02", "\u4e0a\u6d77\u5e02", "\u9ec4\u6d66\u533a", "\u5357\u4eac\u4e1c\u8def\u8857\u9053", "31.230400", "121.473700"},
            {"S002", "\u4e0a\u6d77\u535a\u7269\u9986", "\u4eba\u6c11\u5927\u9053201\u53f7", "\u4e0a\u6d77\u5e02", "\u4e0a\u6d77\u5e02", "\u9ec4\u6d66\u533a", "\u5357\u4eac\u4e1c\u8def\u8857\u9053", "31.228600", "121.475500"},
            {"S003", "\u5916\u6ee9", "\u4e2d\u5c71\u4e1c\u4e00\u8def", "\u4e0a\u6d77\u5e02", "\u4e0a\u6d77\u5e02", "\u9ec4\u6d66\u533a", "\u5916\u6ee9\u8857\u9053", "31.240000", "121.490000"},
            {"G001", "\u5e7f\u5dde\u5854", "\u9605\u6c5f\u897f\u8def222\u53f7", "\u5e7f\u4e1c\u7701", "\u5e7f\u5dde\u5e02", "\u6d77\u73e0\u533a", "\u8d64\u5c97\u8857\u9053", "23.106600", "113.324500"},
            {"H001", "\u6587\u4e09\u8def", "\u6587\u4e09\u8def100\u53f7", "\u6d59\u6c5f\u7701", "\u676d\u5dde\u5e02", "\u897f\u6e56\u533a", "\u7fe0\u82d1\u8857\u9053", "30.276500", "120.130300"},
            {"H002", "\u89e3\u653e\u8def", "\u89e3\u653e\u8def8\u53f7", "\u6d59\u6c5f\u7701", "\u676d\u5dde\u5e02", "\u4e0a\u57ce\u533a", "\u6e56\u6ee8\u8857\u9053", "30.255200", "120.170500"},
            {"H003", "\u6e56\u5885\u5357\u8def", "\u6e56\u5885\u5357\u8def66\u53f7", "\u6d59\u6c5f\u7701", "\u676d\u5dde\u5e02", "\u62f1\u5885\u533a", "\u6e56\u5885\u8857\u9053", "30.287000", "120.153000"},
            {"H004", "\u6c5f\u5357\u5927\u9053", "\u6c5f\u5357\u5927\u90533\u53f7", "\u6d59\u6c5f\u7701", "\u676d\u5dde\u5e02", "\u6ee8\u6c5f\u533a", "\u897f\u5174\u8857\u9053", "30.208000", "120.211000"},
            {"H005", "\u5929\u76ee\u5c71\u8def", "\u5929\u76ee\u5c71\u8def20\u53f7", "\u6d59\u6c5f\u7701", "\u676d\u5dde\u5e02", "\u897f\u6e56\u533a", "\u5317\u5c71\u8857\u9053", "30.280000", "120.120000"},
    };
    public static final int ID = 0, NAME = 1, ADDRESS = 2, PROVINCE = 3, CITY = 4, DISTRICT = 5, TOWNSHIP = 6;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Places() {
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double dLat = Math.toRadians(b.getLatitude() - a.getLatitude()), dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.getLatitude()))
                * Math.cos(Math.toRadians(b.getLatitude())) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    public static LatLonPoint point(String[] row) {
        return new LatLonPoint(Double.parseDouble(row[7]), Double.parseDouble(row[8]));
    }

    /** The place nearest to a point. */
    public static String[] nearest(LatLonPoint point) {
        String[] best = ROWS[0];
        for (String[] row : ROWS) {
            if (distance(point(row), point) < distance(point(best), point)) best = row;
        }
        return best;
    }

    /** Whether a place's name, address or areas hold the text (empty text matches all). */
    public static boolean matches(String[] row, String text) {
        return text == null || text.isEmpty()
                || (row[NAME] + row[ADDRESS] + row[PROVINCE] + row[CITY] + row[DISTRICT] + row[TOWNSHIP]).contains(text);
    }

    /** Whether a place lies in the named city (or province, or district). */
    public static boolean inCity(String[] row, String city) {
        return (row[PROVINCE] + row[CITY] + row[DISTRICT]).contains(city);
    }

    /** Province, city and district as one string, the city said once where it is also the province. */
    public static String district(String[] row) {
        return (row[PROVINCE].equals(row[CITY]) ? "" : row[PROVINCE]) + row[CITY] + row[DISTRICT];
    }

    public static PoiItem poi(String[] row) {
        PoiItem item = new PoiItem(row[ID], point(row), row[NAME], row[ADDRESS]);
        item.setProvinceName(row[PROVINCE]);
        item.setCityName(row[CITY]);
        item.setAdName(row[DISTRICT]);
        return item;
    }

    /** Search answers arrive later, on the main looper, as a server's would. */
    public static void answer(Runnable callback) {
        MAIN.post(callback);
    }

    public static List<String[]> filter(String text, String city) {
        List<String[]> found = new ArrayList<>();
        for (String[] row : ROWS) {
            if (matches(row, text) && (city == null || city.isEmpty() || inCity(row, city))) found.add(row);
        }
        return found;
    }
}
