/*
 * Supplies BeeApi with a GET method and the account user-detail path, and holds an id set through
 * setId.
 */
package com.raldenia.bee.api;

public class AccountDetailApi extends BeeApi {

    private String id;
    @Override
    protected String getPath() {
        return "/dff/account/userdetail";
    }

    public AccountDetailApi() {

    }


    public void setId(String id) {
        this.id = id;
    }

    @Override
    public Method requestMethod() {
        return Method.GET;
    }

}
