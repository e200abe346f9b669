/*
 * Holds one page of a room's entries and their total. Each entry is Parcelable so it can be handed
 * to another screen, but the outer page class is not Parcelable. There are no setters: values are
 * filled in by field name and read back through getters.
 */
package com.normezo.jjx.ui.mine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of a room's income or expense entries with their total.
 */
public class ChargeAccountBean {

    /**
     * total is the string as received; nothing here sums the entries or checks the total against
     * them.
     */
    private String total;
    private List<ListsBean> lists;

    public String getTotal() {
        return total;
    }

    public List<ListsBean> getLists() {
        return lists;
    }

    /**
     * One entry; passed to its detail as a Parcelable. bill_type 1 is income, 2 expense.
     */
    public static class ListsBean implements Parcelable {

        private int id;
        private int room_id;
        /**
         * bill_type and status are plain ints, and this class checks neither against any range.
         */
        private int bill_type;
        private int status;
        private String task_name;
        private String task_price;
        private String task_num;
        private String money;
        private String client_name;
        private String client_mobile;
        private String task_caption;
        private String addtime;
        private List<String> bill_img;

        /**
         * Reads in exactly the order writeToParcel writes: four ints, eight strings, then the
         * image list. A new field must be added at the same point in both methods.
         */
        protected ListsBean(Parcel in) {
            id = in.readInt();
            room_id = in.readInt();
            bill_type = in.readInt();
            status = in.readInt();
            task_name = in.readString();
            task_price = in.readString();
            task_num = in.readString();
            money = in.readString();
            client_name = in.readString();
            client_mobile = in.readString();
            task_caption = in.readString();
            addtime = in.readString();
            // createStringArrayList returns a new list, or null when a null list was written. So
            // bill_img can be null after a round trip.
            bill_img = in.createStringArrayList();
        }

        /**
         * Lets the framework rebuild a ListsBean from a Parcel, for example from intent extras.
         */
        public static final Creator<ListsBean> CREATOR = new Creator<ListsBean>() {
            @Override
            public ListsBean createFromParcel(Parcel in) {
                return new ListsBean(in);
            }

            @Override
            public ListsBean[] newArray(int size) {
                return new ListsBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeInt(room_id);
            dest.writeInt(bill_type);
            dest.writeInt(status);
            dest.writeString(task_name);
            dest.writeString(task_price);
            dest.writeString(task_num);
            dest.writeString(money);
            dest.writeString(client_name);
            dest.writeString(client_mobile);
            dest.writeString(task_caption);
            dest.writeString(addtime);
            // Matches createStringArrayList in the constructor; the image list keeps its order
            // across the parcel.
            dest.writeStringList(bill_img);
        }

        public int getId() {
            return id;
        }

        public int getRoom_id() {
            return room_id;
        }

        public int getBill_type() {
            return bill_type;
        }

        public int getStatus() {
            return status;
        }

        public String getTask_name() {
            return task_name;
        }

        public String getTask_price() {
            return task_price;
        }

        public String getTask_num() {
            return task_num;
        }

        public String getMoney() {
            return money;
        }

        public String getClient_name() {
            return client_name;
        }

        public String getClient_mobile() {
            return client_mobile;
        }

        public String getTask_caption() {
            return task_caption;
        }

        public String getAddtime() {
            return addtime;
        }

        public List<String> getBill_img() {
            return bill_img;
        }
    }
}
