/*
 * Binds the three views of a ReviewingStatusView layout to that view's fields and sends the valid
 * and invalid clicks to the matching handlers. reset drops the field references again.
 */
package com.raldenia.bee.widget.customer.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raldenia.bee.R;

public class ReviewingStatusView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ReviewingStatusView target, Object source) {
        View view;
        // A missing id makes findRequiredView fail with a message that quotes the description, so
        // the layout needs all five ids looked up here.
        view = finder.findRequiredView(source, R.id.state_textView, "field 'mStateTextView'");
        target.mStateTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.time_textView, "field 'mTimeTextView'");
        target.mTimeTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.op_layout, "field 'mOpLayout'");
        target.mOpLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.valid_btn, "method 'onValidButtonClick'");
        // The debouncing listener keeps a quick double tap from reaching onValidButtonClick twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onValidButtonClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.invalid_btn, "method 'onInvalidButtonClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onInvalidButtonClick(p0);
                    }
                });
    }

    /**
     * The two buttons have no fields, so only three references are cleared, and their listeners
     * stay.
     */
    public static void reset(ReviewingStatusView target) {
        target.mStateTextView = null;
        target.mTimeTextView = null;
        target.mOpLayout = null;
    }
}
