/*
 * Opens driving directions in an external map app, chosen by package, to a destination given as
 * latitude, longitude and name, and converts coordinates between two systems. Each navigate method
 * checks with AppUtils that its package is installed. If it is, the method sends a VIEW intent
 * restricted to that package with the app's route URI and the URI-encoded name; if not, it shows a
 * toast and opens the package's market page. Only the BAIDU_PACKAGE route converts the coordinates
 * first, through gcj02ToBd09; the other two pass them unchanged. The conversions shift by fixed
 * offsets and apply small sine and cosine corrections in polar form.
 */
package com.normezo.jjx.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.amap.api.maps.model.LatLng;

/**
 * 地图导航工具类
 */
public class MapNavigationUtils {

    public static final String AMAP_PACKAGE = "com.autonavi.minimap";
    public static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    public static final String TENCENT_PACKAGE = "com.tencent.map";

    /**
     * 高德导航
     */
    public static void navigateAmap(Context context, double dLatitude, double dLongitude, String dName) {
        if (AppUtils.isPackageInstalled(context, AMAP_PACKAGE)) {
            // The destination coordinates go in unconverted; the name is URI-encoded so spaces or
            // separators in it cannot break the query.
            String url = "amapuri://route/plan?sourceApplication=YOUR_APP_NAME" +
                    "&dlat=" + dLatitude + "&dlon=" + dLongitude +
                    "&dname=" + Uri.encode(dName) + "&dev=0&t=0";
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setPackage(AMAP_PACKAGE);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } else {
            ToastUtils.showToast("您尚未安装高德地图");
            // When the package is missing, the user is sent to that package's store listing
            // instead.
            Uri uri = Uri.parse("market://details?id=" + AMAP_PACKAGE);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    /**
     * 百度导航
     */
    public static void navigateBaidu(Context context, double dLatitude, double dLongitude, String dName) {
        if (AppUtils.isPackageInstalled(context, BAIDU_PACKAGE)) {
            // The LatLng overload converts the destination first; the array then holds latitude
            // and longitude in that order for the URI.
            LatLng latLng = gcj02ToBd09(new LatLng(dLatitude, dLongitude));
            double lat = latLng.latitude;
            double lng = latLng.longitude;
            double[] doubles = {lat, lng};
            // The encoded name follows a "|name:" separator inside the destination parameter.
            String url = "baidumap://map/direction?mode=driving" +
                    "&&destination=latlng:" + doubles[0] + "," + doubles[1] +
                    "|name:" + Uri.encode(dName);
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setPackage(BAIDU_PACKAGE);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } else {
            ToastUtils.showToast("您尚未安装百度地图");
            Uri uri = Uri.parse("market://details?id=" + BAIDU_PACKAGE);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    /**
     * 腾讯导航
     */
    public static void navigateTencent(Context context, double dLatitude, double dLongitude, String dName) {
        if (AppUtils.isPackageInstalled(context, TENCENT_PACKAGE)) {
            // The encoded name goes in the to parameter, and tocoord takes the raw coordinates as
            // latitude,longitude.
            String url = "qqmap://map/routeplan?type=drive&policy=0" +
                    "&referer=YOUR_APP_KEY" +
                    "&to=" + Uri.encode(dName) +
                    "&tocoord=" + dLatitude + "," + dLongitude;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setPackage(TENCENT_PACKAGE);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } else {
            ToastUtils.showToast("您尚未腾讯百度地图");
            Uri uri = Uri.parse("market://details?id=" + TENCENT_PACKAGE);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        }
    }

    /**
     * 坐标转换，百度转火星
     * @param dLat 百度纬度
     * @param dLon 百度经度
     * @return 火星坐标[0]经度，[1]纬度
     */
    public static double[] bd09ToGcj02(double dLat, double dLon) {
        // Steps through gcj02ToBd09 in reverse: subtract the two offsets, then subtract the radius
        // and angle corrections. Parameters are latitude first, but the returned array is
        // longitude first.
        double x = dLon - 0.0065;
        double y = dLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double dBdLon = z * Math.cos(theta);
        double dBdLat = z * Math.sin(theta);
        return new double[] {dBdLon, dBdLat};
    }

    /**
     * 火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换算法
     * 火星坐标系 (GCJ-02) 与百度坐标系 (BD-09) 的转换
     * @param gg_lon
     * @param gg_lat
     * @return [0]经度，[1]纬度
     */
    private static double[] gcj02ToBd09(double gg_lon, double gg_lat) {
        // Takes longitude first and returns [longitude, latitude], the reverse of the LatLng
        // overloads' argument order.
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 52.35987755982988);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lon, bd_lat};
    }

    /**
     * 坐标转换，百度转火星
     * @param bd LatLng(纬度,经度)
     * @return 火星坐标
     */
    public static LatLng bd09ToGcj02(LatLng bd) {
        // Same arithmetic as the array version, but a LatLng goes in and out, so latitude and
        // longitude keep the LatLng constructor's order.
        double x = bd.longitude - 0.0065;
        double y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 52.35987755982988);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 52.35987755982988);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * 火星坐标系 (GCJ-02) 转 百度坐标系 (BD-09)
     * 即 谷歌、高德 转 百度
     * @param gcj LatLng(纬度,经度)
     * @return 百度坐标
     */
    public static LatLng gcj02ToBd09(LatLng gcj) {
        // In polar form, z is the point's distance from the origin plus a small sine term of the
        // latitude, and theta is its angle plus a small cosine term of the longitude; converting
        // back and adding 0.006 and 0.0065 gives the result.
        double z = Math.sqrt(gcj.longitude * gcj.longitude + gcj.latitude * gcj.latitude) + 0.00002 * Math.sin(gcj.latitude * 52.35987755982988);
        double theta = Math.atan2(gcj.latitude, gcj.longitude) + 0.000003 * Math.cos(gcj.longitude * 52.35987755982988);
        double bd_lat = z * Math.sin(theta) + 0.006;
        double bd_lon = z * Math.cos(theta) + 0.0065;
        return new LatLng(bd_lat, bd_lon);
    }
}
