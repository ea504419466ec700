/*
 * Describes a paged check-in answer. The rows are in dataList, the page numbers come from
 * ListBean, the total is in dataCount, and the nested Data holds the month and day counts.
 * getDataList satisfies ListBean's abstract raw-list accessor with the same typed field.
 */
package com.raldenia.bee.bean;

import com.raldenia.common.bean.ListBean;

import java.util.List;

/**
 * A page of check-ins. dataCount is the total; data holds this month's and today's counts.
 */
public class SignListBean<T> extends ListBean {

    private List<T> dataList;
    private int dataCount;
    private Data<T> data;

    /**
     * This overrides ListBean's raw getDataList with a typed version. Both views of the rows are
     * the same dataList field, so they never differ.
     */
    @Override
    public List<T> getDataList() {
        return dataList;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public int getDataCount() {
        return dataCount;
    }

    public void setDataCount(int dataCount) {
        this.dataCount = dataCount;
    }

    public Data<T> getData() {
        return data;
    }

    public void setData(Data<T> data) {
        this.data = data;
    }

    public static class Data<K> {
        private int monthCount;
        private int dateCont;

        public int getMonthCount() {
            return monthCount;
        }

        public void setMonthCount(int monthCount) {
            this.monthCount = monthCount;
        }

        public int getDateCont() {
            return dateCont;
        }

        public void setDateCont(int dateCont) {
            this.dateCont = dateCont;
        }
    }
}
