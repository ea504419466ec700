/*
 * A single house entry with a name, an xmfId and a houseId behind plain getters and setters; the
 * fields match the Item type in ItemAreaBean.
 */
package com.raldenia.bee.bean;

import com.raldenia.common.bean.BaseBean;

public class MyHouseBean extends BaseBean {
    private String houseName;
    private int xmfId;
    private int houseId;

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public int getXmfId() {
        return xmfId;
    }

    public void setXmfId(int xmfId) {
        this.xmfId = xmfId;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }
}
