/*
 * Supplies BeeApi with a POST method and the booking-review path, and holds approved, progressId
 * and time, each set by its own setter.
 */
package com.raldenia.bee.api;

public class AppointReviewApi extends BeeApi {

    /**
     * approved and progressId stay 0 until set; time stays null.
     */
    private int approved;
    private int progressId;
    private String time;

    @Override
    protected String getPath() {
        return "/dff/client/reviewBooking";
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

    public void setTime(String time) {
        this.time = time;
    }
}
