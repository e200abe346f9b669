/*
 * Holds an order preview made of one delivery address and one goods line, each read through
 * getters on the outer type. The address type also travels between screens as a Parcelable. It is
 * written and read field by field in one fixed order, and its setters let a form fill in region
 * ids and names. The goods type is read-only and keeps its prices and total as strings.
 */
package com.normezo.jjx.ui.shoppingmall.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Preview of a one-goods order: the delivery address (a room) and the goods line.
 */
public class SubmitOrderBean {
    private AddressInfoBean address_info;
    private GoodsInfoBean goods_info;

    public AddressInfoBean getAddress_info() {
        return address_info;
    }

    public GoodsInfoBean getGoods_info() {
        return goods_info;
    }

    /**
     * Parcelable for the address form's arguments and result; the parcel order is the field order.
     */
    public static class AddressInfoBean implements Parcelable {
        private int address_id;
        private int province;
        private int city;
        private int district;
        private String province_name;
        private String city_name;
        private String district_name;
        private String address;

        public AddressInfoBean() {
        }

        /**
         * Reads in the same order writeToParcel writes: four ints, then four strings. Reordering
         * only one side would shift every later field, for example putting the city id into
         * province.
         */
        protected AddressInfoBean(Parcel in) {
            address_id = in.readInt();
            province = in.readInt();
            city = in.readInt();
            district = in.readInt();
            province_name = in.readString();
            city_name = in.readString();
            district_name = in.readString();
            address = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match the Parcel constructor above; a field added here needs the
            // matching read there at the same position.
            dest.writeInt(address_id);
            dest.writeInt(province);
            dest.writeInt(city);
            dest.writeInt(district);
            dest.writeString(province_name);
            dest.writeString(city_name);
            dest.writeString(district_name);
            dest.writeString(address);
        }

        @Override
        public int describeContents() {
            // None of the fields holds a file descriptor, so no content flags are reported.
            return 0;
        }

        /**
         * Android finds this static field by the name CREATOR to rebuild instances. newArray gives
         * the typed arrays used when reading arrays of this class.
         */
        public static final Creator<AddressInfoBean> CREATOR = new Creator<AddressInfoBean>() {
            @Override
            public AddressInfoBean createFromParcel(Parcel in) {
                return new AddressInfoBean(in);
            }

            @Override
            public AddressInfoBean[] newArray(int size) {
                return new AddressInfoBean[size];
            }
        };

        /**
         * address_id has no setter, so a bean made with the empty constructor keeps 0 until a
         * parcel carries another value.
         */
        public int getAddress_id() {
            return address_id;
        }

        public int getProvince() {
            return province;
        }

        /**
         * The id setters and name setters are separate, so nothing here keeps a region id and its
         * name in step; callers set both.
         */
        public void setProvince(int province) {
            this.province = province;
        }

        public int getCity() {
            return city;
        }

        public void setCity(int city) {
            this.city = city;
        }

        public int getDistrict() {
            return district;
        }

        public void setDistrict(int district) {
            this.district = district;
        }

        public String getProvince_name() {
            return province_name;
        }

        public void setProvince_name(String province_name) {
            this.province_name = province_name;
        }

        public String getCity_name() {
            return city_name;
        }

        public void setCity_name(String city_name) {
            this.city_name = city_name;
        }

        public String getDistrict_name() {
            return district_name;
        }

        public void setDistrict_name(String district_name) {
            this.district_name = district_name;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

    public static class GoodsInfoBean {
        private String goods_name;
        private String original_img;
        private String sku_value;
        /**
         * Prices and total_money are strings, so any arithmetic on them needs parsing first.
         * goods_number is the only numeric field.
         */
        private String vip_price;
        private String shop_price;
        private int goods_number;
        private String total_money;

        public String getGoods_name() {
            return goods_name;
        }

        public String getOriginal_img() {
            return original_img;
        }

        public String getSku_value() {
            return sku_value;
        }

        public String getVip_price() {
            return vip_price;
        }

        public String getShop_price() {
            return shop_price;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public String getTotal_money() {
            return total_money;
        }
    }
}
