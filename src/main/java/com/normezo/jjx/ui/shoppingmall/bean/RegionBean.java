/*
 * Holds one province with its id and name, its cities, and each city's areas. Ids are ints and
 * names are strings, nested three classes deep.
 */
package com.normezo.jjx.ui.shoppingmall.bean;

import java.util.List;

/**
 * A province with its cities and their areas, for the three-level region picker.
 */
public class RegionBean {
    private int region_id;
    private String region_name;
    private List<CityBean> city;

    public int getRegion_id() {
        return region_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private int city_id;
        private String city_name;
        private List<AreaBean> area;

        public int getCity_id() {
            return city_id;
        }

        public String getCity_name() {
            return city_name;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        public static class AreaBean {
            private int area_id;
            private String area_name;

            /**
             * This constructor sets only the name, so area_id stays 0 for areas built this way.
             * Because it is the only declared constructor, the class has no no-argument
             * constructor.
             */
            public AreaBean(String area_name) {
                this.area_name = area_name;
            }

            public int getArea_id() {
                return area_id;
            }

            public String getArea_name() {
                return area_name;
            }
        }
    }
}
