/*
 * Describes the POST to /dff/account/changePwd with the old and new passwords and a requestType
 * number; BeeApi adds the host and the stored login token.
 */
package com.raldenia.bee.api;

/**
 * Changes the logged-in user's password.
 */
public class ChangePwdApi extends BeeApi {

    private String oldPwd;
    private String newPwd;
    private int requestType;

    @Override
    protected String getPath() {
        return "/dff/account/changePwd";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }
}
