/*
 * Carries one notice's title and content in the nested Data under the public data field; Data is
 * Parcelable, so it can travel in an Intent or Bundle and be rebuilt through CREATOR.
 */
package com.raldenia.bee.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.raldenia.common.bean.BaseBean;

public class NoticeDetailBean extends BaseBean {
    public Data data;

    public static class Data implements Parcelable {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Title is written before content, and Data(Parcel) reads them in that same order;
            // changing one order without the other swaps the two strings.
            dest.writeString(this.title);
            dest.writeString(this.content);
        }

        /**
         * Needed explicitly because declaring the Parcel constructor removes Java's implicit
         * no-argument one.
         */
        public Data() {
        }

        protected Data(Parcel in) {
            this.title = in.readString();
            this.content = in.readString();
        }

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
