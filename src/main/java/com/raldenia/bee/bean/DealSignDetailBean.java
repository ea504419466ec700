/*
 * Wraps a deal signing detail response whose Data can be passed between Android components as a
 * Parcelable. Data writes three ints and then nine strings in a fixed order, and the Parcel
 * constructor reads them back in that same order, so the two lists must change together.
 */
package com.raldenia.bee.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldenia.common.bean.BaseBean;

public class DealSignDetailBean extends BaseBean {
    public Data data;

    public static class Data implements Parcelable {
        public int dealId;
        public int clientId;
        public int houseType; // 物业类型 1=独栋，2=联排，3=公寓，4=洋房
        public String contractNumber;
        public String houseNumber;
        public String area;
        public String price;
        public String name;
        public String mobile;
        public String idCard;
        public String signTime;
        public String remark;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This order is the parcel layout: dealId, clientId and houseType as ints, then the
         * strings from contractNumber to remark; moving one write without the matching read shifts
         * every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.dealId);
            dest.writeInt(this.clientId);
            dest.writeInt(this.houseType);
            dest.writeString(this.contractNumber);
            dest.writeString(this.houseNumber);
            dest.writeString(this.area);
            dest.writeString(this.price);
            dest.writeString(this.name);
            dest.writeString(this.mobile);
            dest.writeString(this.idCard);
            dest.writeString(this.signTime);
            dest.writeString(this.remark);
        }

        /**
         * Needed for building Data directly, because declaring Data(Parcel) removes the implicit
         * no-argument constructor.
         */
        public Data() {
        }

        /**
         * Reads in the same sequence writeToParcel writes; a mismatch would assign values to the
         * wrong fields, for example houseNumber into contractNumber.
         */
        protected Data(Parcel in) {
            this.dealId = in.readInt();
            this.clientId = in.readInt();
            this.houseType = in.readInt();
            this.contractNumber = in.readString();
            this.houseNumber = in.readString();
            this.area = in.readString();
            this.price = in.readString();
            this.name = in.readString();
            this.mobile = in.readString();
            this.idCard = in.readString();
            this.signTime = in.readString();
            this.remark = in.readString();
        }

        /**
         * CREATOR is the static field Android looks up to rebuild Data from a Parcel; newArray
         * only allocates an empty array of the requested size.
         */
        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
