/*
 * Supplies BeeApi with a POST method and the dev list path, with no fields.
 */
package com.raldenia.bee.api;

public class DevelopListApi extends BeeApi {

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

    @Override
    protected String getPath() {
        return "/dff/dev/list";
    }

}
