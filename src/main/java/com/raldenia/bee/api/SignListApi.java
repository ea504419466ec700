/*
 * Supplies BeeApi with a POST method and the check-in list path.
 */
package com.raldenia.bee.api;

public class SignListApi extends BeeApi {


    @Override
    protected String getPath() {
        return "/dff/checkin/list";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

}
