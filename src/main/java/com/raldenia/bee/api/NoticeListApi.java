/*
 * Supplies BeeApi with a POST method and the notice list path.
 */
package com.raldenia.bee.api;

public class NoticeListApi extends BeeApi {


    @Override
    protected String getPath() {
        return "/dff/notice/list";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

}
