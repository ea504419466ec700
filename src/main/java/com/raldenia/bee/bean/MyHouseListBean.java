/*
 * Adapts a response whose list sits under data.houseList to the ListBean contract: getDataList
 * reaches into data, while getCurrPage and getTotalPage always return 0 because no paging fields
 * are kept.
 */
package com.raldenia.bee.bean;

import com.raldenia.common.bean.ListBean;

import java.util.List;

public class MyHouseListBean<T> extends ListBean {

    private Data<T> data;

    public Data<T> getData() {
        return data;
    }

    public void setData(Data<T> data) {
        this.data = data;
    }

    @Override
    public int getCurrPage() {
        return 0;
    }

    @Override
    public List<T> getDataList() {
        // Requires data to be set; when data is null this call throws a NullPointerException.
        return data.getHouseList();
    }

    @Override
    public int getTotalPage() {
        return 0;
    }

    public static class Data<K> {
        private List<K> houseList;

        public List<K> getHouseList() {
            return houseList;
        }

        public void setHouseList(List<K> houseList) {
            this.houseList = houseList;
        }
    }

}
