/*
 * Supplies BeeApi with a POST method and the unread-notice path; no fields.
 */
package com.raldenia.bee.api;

public class NoticeUnreadApi extends BeeApi {

    @Override
    protected String getPath() {
        return "/dff/notice/unread";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

}
