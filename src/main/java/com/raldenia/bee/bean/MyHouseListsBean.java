/*
 * Response holding data.houseList as an array of Houses, each with only a house name. Unlike
 * MyHouseListBean it is not a ListBean, and its public fields can also be reached through getters
 * and setters.
 */
package com.raldenia.bee.bean;

import com.raldenia.common.bean.BaseBean;

public class MyHouseListsBean extends BaseBean {

    public Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        public Houses[] houseList;

        public Houses[] getHouseList() {
            return houseList;
        }

        public void setHouseList(Houses[] houseList) {
            this.houseList = houseList;
        }
    }

    public static class Houses {
        public String houseName;

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }
    }
}
