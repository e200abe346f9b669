package com.normezo.jjx.ui.common.bean;

/**
 * One city of the city list, with its full pinyin (the sort key) and the first letter of it (the
 * index bar's letter).
 */
public class CityListBean {
    private int city_id;
    private String city_name;
    private String cityPinyin;
    private String firstPinYin;

    public int getCity_id() {
        return city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCityPinyin() {
        return cityPinyin;
    }

    public String getFirstPinYin() {
        return firstPinYin;
    }
}
