package com.raldenia.bee.bean;

import com.raldenia.common.bean.ListBean;

import java.util.List;

/**
 * A page of T: dataList beside the inherited currPage and totalPage.
 */
public class BeeListBean<T> extends ListBean {

    private List<T> dataList;

    @Override
    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }
}
