/*
 * Pairs each city's int id with its name in CityBean, and keeps the whole set in one list.
 */
package com.raldenia.bee.bean;

import com.raldenia.common.bean.ListBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The cities offered by the city pickers.
 */
public class CityListBean extends ListBean {

    /**
     * Typed as ArrayList, which is Serializable, and CityBean is Serializable too, so the whole
     * list can go into a Bundle with putSerializable.
     */
    private ArrayList<CityBean> dataList;

    @Override
    public ArrayList<CityBean> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<CityBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Static, so it serializes without an enclosing CityListBean.
     */
    public static class CityBean implements Serializable {

        private int id;
        private String cityName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }
    }
}
