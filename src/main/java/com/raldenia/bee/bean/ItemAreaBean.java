/*
 * Response carrying a list of area name strings and a list of houses, each Item holding a houseId,
 * a houseName and an xmfId.
 */
package com.raldenia.bee.bean;

import com.raldenia.common.bean.BaseBean;

import java.util.List;

public class ItemAreaBean extends BaseBean {

    public Data data;

    public static class Data {
        public List<String> areaList;
        public List<Item> houseList;
    }

    public static class Item{
        public int houseId;
        public String houseName;
        public int xmfId;
    }

}
