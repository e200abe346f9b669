/*
 * Holds one room record as plain fields with getters and setters, and lets Android pass it between
 * components as a Parcelable. writeToParcel flattens every field into a Parcel in one fixed order.
 * The Parcel constructor, reached through CREATOR, reads the fields back in that same order, so
 * the two lists form a single format and must change together. Money amounts, coordinates and many
 * identifiers are kept as text and never parsed here, while counts, flags and some ids are ints
 * and add_datetime is a long. The no-argument constructor leaves numbers at 0 and strings null,
 * for code that fills the bean through setters.
 */
package com.normezo.jjx.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RoomInfoBean implements Parcelable {

    /**
     * Int fields default to 0, so this class cannot tell an unset id from an id of 0.
     */
    private int room_id;
    private int user_id;
    /**
     * This amount and the other *_money fields are stored as strings exactly as set. The bean does
     * no arithmetic or format check, so callers must parse them and handle null or non-numeric
     * text.
     */
    private String room_money;
    private String province;
    private String city;
    private String district;
    private String address;
    private String road;
    private String mark;
    private String task_img;
    private int out_task_num;
    private int cre_task_num;
    /**
     * This is the only long field: it is written with writeLong and read with readLong. Using an
     * int call on either side would shift every later field in the parcel.
     */
    private long add_datetime;
    /**
     * Status-like ints such as this one and is_over have no range check; any value set is kept and
     * parcelled unchanged.
     */
    private int status;
    private int bedroom_num;
    private int living_num;
    private int kitchen_num;
    private int wc_num;
    private int balcony_num;
    /**
     * Coordinates are kept as text rather than doubles, so a caller that needs numbers must parse
     * them and cope with null.
     */
    private String lat;
    private String lng;
    private int room_type;
    /**
     * Held as one string rather than a list; this class never splits it.
     */
    private String task_ids;
    private String param_extend;
    private int is_over;
    private String ammeter;
    private String water_number;
    private String broadband;
    private String broadband_number;
    private String broadband_pwd;
    private String lock_brand;
    private String lock_pwd;
    private String property_mobile;
    private String sign_money;
    private String pact_money;
    private String collect_money;

    private String cost_money;
    private String profit_money;

    private String user_card;
    private String true_name;
    private String career;
    private String company;
    private String company_mobile;
    private String user_address;
    /**
     * The scale and id fields mix types. Manager and assistant use int for both, ui and supervisor
     * use String for both, and system pairs a String scale with an int id. Each field needs the
     * matching int or String call in both parcel methods.
     */
    private int manager_scale;
    private int manager_id;
    private int assistant_scale;
    private int assistant_id;
    private String ui_scale;
    private String ui_id;
    private String supervisor_scale;
    private String supervisor_id;
    private String system_scale;
    private int system_id;
    /**
     * This is the last field written and read. A new field added after it must also be added at
     * the end of writeToParcel and at the end of the Parcel constructor.
     */
    private String album;

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getRoom_money() {
        return room_money;
    }

    public void setRoom_money(String room_money) {
        this.room_money = room_money;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRoad() {
        return road;
    }

    public void setRoad(String road) {
        this.road = road;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getTask_img() {
        return task_img;
    }

    public void setTask_img(String task_img) {
        this.task_img = task_img;
    }

    public int getOut_task_num() {
        return out_task_num;
    }

    public void setOut_task_num(int out_task_num) {
        this.out_task_num = out_task_num;
    }

    public int getCre_task_num() {
        return cre_task_num;
    }

    public void setCre_task_num(int cre_task_num) {
        this.cre_task_num = cre_task_num;
    }

    /**
     * Returns the raw stored long with no unit conversion.
     */
    public long getAdd_datetime() {
        return add_datetime;
    }

    public void setAdd_datetime(long add_datetime) {
        this.add_datetime = add_datetime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getBedroom_num() {
        return bedroom_num;
    }

    public void setBedroom_num(int bedroom_num) {
        this.bedroom_num = bedroom_num;
    }

    public int getLiving_num() {
        return living_num;
    }

    public void setLiving_num(int living_num) {
        this.living_num = living_num;
    }

    public int getKitchen_num() {
        return kitchen_num;
    }

    public void setKitchen_num(int kitchen_num) {
        this.kitchen_num = kitchen_num;
    }

    public int getWc_num() {
        return wc_num;
    }

    public void setWc_num(int wc_num) {
        this.wc_num = wc_num;
    }

    public int getBalcony_num() {
        return balcony_num;
    }

    public void setBalcony_num(int balcony_num) {
        this.balcony_num = balcony_num;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public int getRoom_type() {
        return room_type;
    }

    public void setRoom_type(int room_type) {
        this.room_type = room_type;
    }

    public String getTask_ids() {
        return task_ids;
    }

    public void setTask_ids(String task_ids) {
        this.task_ids = task_ids;
    }

    public String getParam_extend() {
        return param_extend;
    }

    public void setParam_extend(String param_extend) {
        this.param_extend = param_extend;
    }

    public int getIs_over() {
        return is_over;
    }

    public void setIs_over(int is_over) {
        this.is_over = is_over;
    }

    public String getAmmeter() {
        return ammeter;
    }

    public void setAmmeter(String ammeter) {
        this.ammeter = ammeter;
    }

    public String getWater_number() {
        return water_number;
    }

    public void setWater_number(String water_number) {
        this.water_number = water_number;
    }

    public String getBroadband() {
        return broadband;
    }

    public void setBroadband(String broadband) {
        this.broadband = broadband;
    }

    public String getBroadband_number() {
        return broadband_number;
    }

    public void setBroadband_number(String broadband_number) {
        this.broadband_number = broadband_number;
    }

    public String getBroadband_pwd() {
        return broadband_pwd;
    }

    public void setBroadband_pwd(String broadband_pwd) {
        this.broadband_pwd = broadband_pwd;
    }

    public String getLock_brand() {
        return lock_brand;
    }

    public void setLock_brand(String lock_brand) {
        this.lock_brand = lock_brand;
    }

    public String getLock_pwd() {
        return lock_pwd;
    }

    public void setLock_pwd(String lock_pwd) {
        this.lock_pwd = lock_pwd;
    }

    public String getProperty_mobile() {
        return property_mobile;
    }

    public void setProperty_mobile(String property_mobile) {
        this.property_mobile = property_mobile;
    }

    public String getSign_money() {
        return sign_money;
    }

    public void setSign_money(String sign_money) {
        this.sign_money = sign_money;
    }

    public String getPact_money() {
        return pact_money;
    }

    public void setPact_money(String pact_money) {
        this.pact_money = pact_money;
    }

    public String getCollect_money() {
        return collect_money;
    }

    public void setCollect_money(String collect_money) {
        this.collect_money = collect_money;
    }

    public String getCost_money() {
        return cost_money;
    }

    public void setCost_money(String cost_money) {
        this.cost_money = cost_money;
    }

    public String getProfit_money() {
        return profit_money;
    }

    public void setProfit_money(String profit_money) {
        this.profit_money = profit_money;
    }

    public String getUser_card() {
        return user_card;
    }

    public void setUser_card(String user_card) {
        this.user_card = user_card;
    }

    public String getTrue_name() {
        return true_name;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public String getCareer() {
        return career;
    }

    public void setCareer(String career) {
        this.career = career;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getCompany_mobile() {
        return company_mobile;
    }

    public void setCompany_mobile(String company_mobile) {
        this.company_mobile = company_mobile;
    }

    public String getUser_address() {
        return user_address;
    }

    public void setUser_address(String user_address) {
        this.user_address = user_address;
    }

    public int getManager_scale() {
        return manager_scale;
    }

    public void setManager_scale(int manager_scale) {
        this.manager_scale = manager_scale;
    }

    public int getManager_id() {
        return manager_id;
    }

    public void setManager_id(int manager_id) {
        this.manager_id = manager_id;
    }

    public int getAssistant_scale() {
        return assistant_scale;
    }

    public void setAssistant_scale(int assistant_scale) {
        this.assistant_scale = assistant_scale;
    }

    public int getAssistant_id() {
        return assistant_id;
    }

    public void setAssistant_id(int assistant_id) {
        this.assistant_id = assistant_id;
    }

    public String getUi_scale() {
        return ui_scale;
    }

    public void setUi_scale(String ui_scale) {
        this.ui_scale = ui_scale;
    }

    public String getUi_id() {
        return ui_id;
    }

    public void setUi_id(String ui_id) {
        this.ui_id = ui_id;
    }

    public String getSupervisor_scale() {
        return supervisor_scale;
    }

    public void setSupervisor_scale(String supervisor_scale) {
        this.supervisor_scale = supervisor_scale;
    }

    public String getSupervisor_id() {
        return supervisor_id;
    }

    public void setSupervisor_id(String supervisor_id) {
        this.supervisor_id = supervisor_id;
    }

    public String getSystem_scale() {
        return system_scale;
    }

    public void setSystem_scale(String system_scale) {
        this.system_scale = system_scale;
    }

    public int getSystem_id() {
        return system_id;
    }

    public void setSystem_id(int system_id) {
        this.system_id = system_id;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild the object on the
     * receiving side. createFromParcel delegates to the protected Parcel constructor. newArray
     * only allocates an array of nulls of the requested size.
     */
    public static final Creator<RoomInfoBean> CREATOR = new Creator<RoomInfoBean>() {
        @Override
        public RoomInfoBean createFromParcel(Parcel in) {
            return new RoomInfoBean(in);
        }

        @Override
        public RoomInfoBean[] newArray(int size) {
            return new RoomInfoBean[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor, so the parcel needs no special content
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 55 fields in declaration order and ignores the flags argument. Each String goes
     * through writeString, which accepts null, and readString on the other side gives null back.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(room_id);
        parcel.writeInt(user_id);
        parcel.writeString(room_money);
        parcel.writeString(province);
        parcel.writeString(city);
        parcel.writeString(district);
        parcel.writeString(address);
        parcel.writeString(road);
        parcel.writeString(mark);
        parcel.writeString(task_img);
        parcel.writeInt(out_task_num);
        parcel.writeInt(cre_task_num);
        parcel.writeLong(add_datetime);
        parcel.writeInt(status);
        parcel.writeInt(bedroom_num);
        parcel.writeInt(living_num);
        parcel.writeInt(kitchen_num);
        parcel.writeInt(wc_num);
        parcel.writeInt(balcony_num);
        parcel.writeString(lat);
        parcel.writeString(lng);
        parcel.writeInt(room_type);
        parcel.writeString(task_ids);
        parcel.writeString(param_extend);
        parcel.writeInt(is_over);
        parcel.writeString(ammeter);
        parcel.writeString(water_number);
        parcel.writeString(broadband);
        parcel.writeString(broadband_number);
        parcel.writeString(broadband_pwd);
        parcel.writeString(lock_brand);
        parcel.writeString(lock_pwd);
        parcel.writeString(property_mobile);
        parcel.writeString(sign_money);
        parcel.writeString(pact_money);
        parcel.writeString(collect_money);
        parcel.writeString(cost_money);
        parcel.writeString(profit_money);
        parcel.writeString(user_card);
        parcel.writeString(true_name);
        parcel.writeString(career);
        parcel.writeString(company);
        parcel.writeString(company_mobile);
        parcel.writeString(user_address);
        parcel.writeInt(manager_scale);
        parcel.writeInt(manager_id);
        parcel.writeInt(assistant_scale);
        parcel.writeInt(assistant_id);
        parcel.writeString(ui_scale);
        parcel.writeString(ui_id);
        parcel.writeString(supervisor_scale);
        parcel.writeString(supervisor_id);
        parcel.writeString(system_scale);
        parcel.writeInt(system_id);
        parcel.writeString(album);
    }


    /**
     * Reads the fields in exactly the order writeToParcel wrote them, because a Parcel stores
     * values by position and not by name. For example, swapping the reads of status and
     * bedroom_num would silently give each field the other's value. Pairing a readInt with a
     * writeString would misalign every value after it. The constructor is protected, so outside
     * code gets instances through CREATOR or the empty constructor.
     */
    protected RoomInfoBean(Parcel in) {
        room_id = in.readInt();
        user_id = in.readInt();
        room_money = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        address = in.readString();
        road = in.readString();
        mark = in.readString();
        task_img = in.readString();
        out_task_num = in.readInt();
        cre_task_num = in.readInt();
        add_datetime = in.readLong();
        status = in.readInt();
        bedroom_num = in.readInt();
        living_num = in.readInt();
        kitchen_num = in.readInt();
        wc_num = in.readInt();
        balcony_num = in.readInt();
        lat = in.readString();
        lng = in.readString();
        room_type = in.readInt();
        task_ids = in.readString();
        param_extend = in.readString();
        is_over = in.readInt();
        ammeter = in.readString();
        water_number = in.readString();
        broadband = in.readString();
        broadband_number = in.readString();
        broadband_pwd = in.readString();
        lock_brand = in.readString();
        lock_pwd = in.readString();
        property_mobile = in.readString();
        sign_money = in.readString();
        pact_money = in.readString();
        collect_money = in.readString();
        cost_money = in.readString();
        profit_money = in.readString();
        user_card = in.readString();
        true_name = in.readString();
        career = in.readString();
        company = in.readString();
        company_mobile = in.readString();
        user_address = in.readString();
        manager_scale = in.readInt();
        manager_id = in.readInt();
        assistant_scale = in.readInt();
        assistant_id = in.readInt();
        ui_scale = in.readString();
        ui_id = in.readString();
        supervisor_scale = in.readString();
        supervisor_id = in.readString();
        system_scale = in.readString();
        system_id = in.readInt();
        album = in.readString();
    }

    /**
     * Leaves every int and add_datetime at 0 and every String null; values arrive only through the
     * setters afterwards.
     */
    public RoomInfoBean() {
    }
}
