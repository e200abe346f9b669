/*
 * Holds a city id and its name, read through getters only.
 */
package com.normezo.jjx.ui.task.bean;

public class CityBean {
    private int city_id;
    private String city;

    public int getCity_id() {
        return city_id;
    }

    public String getCity() {
        return city;
    }
}
