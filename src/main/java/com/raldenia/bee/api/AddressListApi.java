/*
 * Supplies BeeApi with a POST method and the address-list path, and holds three values, code, name
 * and requestType, each set by its own setter.
 */
package com.raldenia.bee.api;

public class AddressListApi extends BeeApi {

    private String code;
    private String name;
    private int requestType;

    @Override
    protected String getPath() {
        return "/tuike/addresslist";
    }

    /**
     * 城区代码
     * @param code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 搜索关键字
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * requestType stays 0 unless set.
     */
    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

}
