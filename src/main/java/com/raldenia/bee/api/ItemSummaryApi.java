/*
 * Supplies BeeApi with a POST method and the project-summary path, holding the same three string
 * filters as the project-list request: city, projectId and region, null until set.
 */
package com.raldenia.bee.api;

public class ItemSummaryApi extends BeeApi {

    private String city;
    private String projectId;
    private String region;

    public void setCity(String city) {
        this.city = city;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setRegion(String region) {
        this.region = region;
    }


    @Override
    protected String getPath() {
        return "/dff/project/summary";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }
}
