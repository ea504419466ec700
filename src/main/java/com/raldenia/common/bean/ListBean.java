package com.raldenia.common.bean;

import java.util.List;

/**
 * A paged list answer: the page it holds (currPage, from 1) and the number of pages (totalPage).
 * SwipeRefreshController offers the next page while currPage &lt; totalPage.
 */
public abstract class ListBean extends BaseBean {

    private int currPage;
    private int totalPage;

    public int getCurrPage() {
        return currPage;
    }

    public void setCurrPage(int currPage) {
        this.currPage = currPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public abstract List getDataList();
}
