/*
 * Binds the views of the customer detail layout to the fields of a CustomerDetailActivity, wires
 * the jump-to-top button to the activity, and later clears those fields. inject looks up each id
 * through the Finder in the given source, casts the view to the field's declared type and stores
 * it on the target. reset nulls the same sixteen fields. The activity's ButterKnife.inject(this)
 * call runs after setContentView, so every id must already exist in the inflated layout when
 * inject runs.
 */
package com.raldenia.bee.ui.items;

import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class CustomerDetailActivity$$ViewInjector {
    /**
     * findRequiredView fails instead of returning null when an id is missing from the source, and
     * its string argument names the field or method in that failure message. Each cast throws
     * ClassCastException if the layout puts a different view class at that id, so a layout change
     * must match the field types in the activity.
     */
    public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.ui.items.CustomerDetailActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (com.raldenia.common.widget.CenterTitleToolbar) view;
        view = finder.findRequiredView(source, R.id.id_textView, "field 'mIdTextView'");
        target.mIdTextView = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.name_textView, "field 'mNameTextView'");
        target.mNameTextView = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.user_phone_textView, "field 'mUserPhoneTextView'");
        target.mUserPhoneTextView = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.addr_textView, "field 'mAddrTextView'");
        target.mAddrTextView = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tuike_textView, "field 'mTuikeTextView'");
        target.mTuikeTextView = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.tuike_phone_textView, "field 'mTuikePhoneTextView'");
        target.mTuikePhoneTextView = (android.widget.TextView) view;
        view = finder.findRequiredView(source, R.id.reviewingStatusView, "field 'mReviewingStatusView'");
        target.mReviewingStatusView = (com.raldenia.bee.widget.customer.detail.ReviewingStatusView) view;
        view = finder.findRequiredView(source, R.id.reportValidStatusView, "field 'mReportValidStatusView'");
        target.mReportValidStatusView = (com.raldenia.bee.widget.customer.detail.ReportValidStatusView) view;
        view = finder.findRequiredView(source, R.id.appointStatusView, "field 'mAppointStatusView'");
        target.mAppointStatusView = (com.raldenia.bee.widget.customer.detail.AppointStatusView) view;
        view = finder.findRequiredView(source, R.id.followingStatusView, "field 'mFollowingStatusView'");
        target.mFollowingStatusView = (com.raldenia.bee.widget.customer.detail.FollowingStatusView) view;
        view = finder.findRequiredView(source, R.id.dealReviewingStatusView, "field 'mDealReviewingStatusView'");
        target.mDealReviewingStatusView = (com.raldenia.bee.widget.customer.detail.DealReviewingStatusView) view;
        view = finder.findRequiredView(source, R.id.commissioningStatusView, "field 'mCommissioningStatusView'");
        target.mCommissioningStatusView = (com.raldenia.bee.widget.customer.detail.CommissioningStatusView) view;
        view = finder.findRequiredView(source, R.id.commissionedStatusView, "field 'mCommissionedStatusView'");
        target.mCommissionedStatusView = (com.raldenia.bee.widget.customer.detail.CommissionedStatusView) view;
        view = finder.findRequiredView(source, R.id.scrollView, "field 'mScrollView'");
        target.mScrollView = (android.widget.ScrollView) view;
        view = finder.findRequiredView(source, R.id.day_textView, "field 'mDayTextView'");
        target.mDayTextView = (android.widget.TextView) view;
        // The button is looked up but stored in no field. Only its click listener links it back to
        // the activity, which is why reset has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.jump_to_top_btn, "method 'onJumpTopButtonClick'");
        view.setOnClickListener(
                new butterknife.internal.DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View p0
                    ) {
                        target.onJumpTopButtonClick(p0);
                    }
                });
    }

    /**
     * This nulls the same sixteen fields that inject fills, so the activity no longer holds the
     * views. The click listener set on the jump button is not removed here and stays on that view.
     */
    public static void reset(com.raldenia.bee.ui.items.CustomerDetailActivity target) {
        target.mToolbar = null;
        target.mIdTextView = null;
        target.mNameTextView = null;
        target.mUserPhoneTextView = null;
        target.mAddrTextView = null;
        target.mTuikeTextView = null;
        target.mTuikePhoneTextView = null;
        target.mReviewingStatusView = null;
        target.mReportValidStatusView = null;
        target.mAppointStatusView = null;
        target.mFollowingStatusView = null;
        target.mDealReviewingStatusView = null;
        target.mCommissioningStatusView = null;
        target.mCommissionedStatusView = null;
        target.mScrollView = null;
        target.mDayTextView = null;
    }
}
