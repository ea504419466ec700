/*
 * Holds a list response of AreaBean items along with a separate topList; getDataList overrides the
 * ListBean accessor, so code that reads a ListBean gets dataList.
 */
package com.raldenia.bee.bean;

import com.raldenia.common.bean.ListBean;

import java.util.List;

public class AreaListBean extends ListBean {

    private List<AreaBean> dataList;
    private List<AreaBean> topList;

    @Override
    public List<AreaBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<AreaBean> dataList) {
        this.dataList = dataList;
    }

    public List<AreaBean> getTopList() {
        return topList;
    }

    public void setTopList(List<AreaBean> topList) {
        this.topList = topList;
    }
}
