/*
 * Supplies BeeApi with a POST method and the notice detail path, and holds an int id.
 */
package com.raldenia.bee.api;

public class NoticeDetailApi extends BeeApi {


    private int id;


    @Override
    protected String getPath() {
        return "/dff/notice/detail";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

    public void setId(int id) {
        this.id = id;
    }
}
