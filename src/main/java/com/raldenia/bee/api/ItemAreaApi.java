/*
 * Supplies BeeApi with POST and the account house-list path; it has no fields.
 */
package com.raldenia.bee.api;

public class ItemAreaApi extends BeeApi {

    public ItemAreaApi() {
        super();
    }

    @Override
    protected String getPath() {
        return "/dff/account/houseList";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }
}
