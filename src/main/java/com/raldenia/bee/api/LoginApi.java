package com.raldenia.bee.api;

/**
 * Logs in with account and password; the answer is a UserBean.
 */
public class LoginApi extends BeeApi {

    private String account;
    private String password;

    @Override
    protected String getPath() {
        return "/dff/account/login";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
