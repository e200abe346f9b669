/*
 * Exposes a room's id, image, three region names, street address and date through getters. It
 * implements Parcelable with one Creator that rebuilds an instance from a Parcel.
 */
package com.normezo.jjx.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the room list (rooms and stores). It travels in result bundles under "roomBean", so
 * writeToParcel and the Parcel constructor handle the same fields in the same order.
 */
public class RoomBean implements Parcelable {

    private int room_id;
    private String task_img;
    private String province_str;
    private String city_str;
    private String district_str;
    private String address;
    private String add_datetime;

    public int getRoom_id() {
        return room_id;
    }

    public String getTask_img() {
        return task_img;
    }

    public String getProvince_str() {
        return province_str;
    }

    public String getCity_str() {
        return city_str;
    }

    public String getDistrict_str() {
        return district_str;
    }

    public String getAddress() {
        return address;
    }

    public String getAdd_datetime() {
        return add_datetime;
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling. createFromParcel
     * delegates to the Parcel constructor, and newArray only allocates an empty typed array.
     */
    public static final Creator<RoomBean> CREATOR = new Creator<RoomBean>() {
        @Override
        public RoomBean createFromParcel(Parcel in) {
            return new RoomBean(in);
        }

        @Override
        public RoomBean[] newArray(int size) {
            return new RoomBean[size];
        }
    };

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // room_id goes first as an int. A new field must be written here and read in the
        // constructor at the same position, or every later string shifts by one.
        parcel.writeInt(room_id);
        parcel.writeString(task_img);
        parcel.writeString(province_str);
        parcel.writeString(city_str);
        parcel.writeString(district_str);
        parcel.writeString(address);
        parcel.writeString(add_datetime);
    }

    protected RoomBean(Parcel in) {
        room_id = in.readInt();
        task_img = in.readString();
        province_str = in.readString();
        city_str = in.readString();
        district_str = in.readString();
        address = in.readString();
        add_datetime = in.readString();
    }
}
