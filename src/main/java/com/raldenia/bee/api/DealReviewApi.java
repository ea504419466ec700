/*
 * Supplies BeeApi with a POST method and the deal-log review path, and holds approved and dealId,
 * each set by its own setter.
 */
package com.raldenia.bee.api;

public class DealReviewApi extends BeeApi {

    private int approved;
    private int dealId; // 订单ID

    @Override
    protected String getPath() {
        return "/dff/client/reviewDealLog";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }


    public void setApproved(int approved) {
        this.approved = approved;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }
}
