/*
 * Supplies BeeApi with a POST method and the report-review path, and holds approved and
 * progressId, set by their setters.
 */
package com.raldenia.bee.api;

public class ClientDetailReportReviewApi extends BeeApi {

    /**
     * Both ints start at 0 when their setters are not called.
     */
    private int approved; // 0 || -1，1
    private int progressId; // 报备Id

    @Override
    protected String getPath() {
        return "/dff/client/reviewReport";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

    public void setApproved(int approved) {
        this.approved = approved;
    }

    public void setProgressId(int progressId) {
        this.progressId = progressId;
    }
}
