// Stands in for AMap search's RegeocodeAddress: the address found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String province, city, district, township, formatAddress;

    RegeocodeAddress(String province, String city, String district, String township, String street) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.township = township;
        // The stub builds this address itself from the parts it was given, while in AMap the
        // address comes back from the search service. The city is left out when it equals the
        // province, so a province and city that are both "X" give "X" plus district, township and
        // street.
        this.formatAddress = province + (province.equals(city) ? "" : city) + district + township + street;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }
}
