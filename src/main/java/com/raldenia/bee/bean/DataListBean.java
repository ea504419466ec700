/*
 * Wraps a response whose whole list arrives at once, typed by T: a DataListBean<AreaBean> gives a
 * List<AreaBean>.
 */
package com.raldenia.bee.bean;

import com.raldenia.common.bean.BaseBean;

import java.util.List;

/**
 * An unpaged list of T.
 */
public class DataListBean<T> extends BaseBean {

    private List<T> dataList;

    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }
}
