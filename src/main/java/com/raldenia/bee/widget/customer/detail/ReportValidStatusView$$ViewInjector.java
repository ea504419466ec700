/*
 * Binds the six views of a ReportValidStatusView layout to that view's fields and sends the edit
 * and submit clicks to its handlers. inject must run on the inflated layout before the target
 * reads any field, and reset only nulls the field references.
 */
package com.raldenia.bee.widget.customer.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raldenia.bee.R;

public class ReportValidStatusView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ReportValidStatusView target, Object source) {
        View view;
        // Each lookup fails with an error that quotes its description string when the id is
        // missing from source.
        view = finder.findRequiredView(source, R.id.state_textView, "field 'mStateTextView'");
        target.mStateTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.time_textView, "field 'mTimeTextView'");
        target.mTimeTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.appoint_time_textView, "field 'mAppointTimeTextView'");
        target.mAppointTimeTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.appoint_layout, "field 'mAppointLayout'");
        target.mAppointLayout = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.op_layout, "field 'mOpLayout'");
        target.mOpLayout = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.edit_btn, "field 'mEditBtn' and method 'onEditButtonClick'");
        target.mEditBtn = (ImageView) view;
        // Debouncing drops rapid repeat taps, so a double tap on edit does not reach
        // onEditButtonClick twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onEditButtonClick(p0);
                    }
                });
        // valid_btn gets a handler but no field, so reset leaves it untouched.
        view = finder.findRequiredView(source, R.id.valid_btn, "method 'onSubmitButtonClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onSubmitButtonClick(p0);
                    }
                });
    }

    /**
     * Listeners installed by inject stay on their views; only the references are cleared.
     */
    public static void reset(ReportValidStatusView target) {
        target.mStateTextView = null;
        target.mTimeTextView = null;
        target.mAppointTimeTextView = null;
        target.mAppointLayout = null;
        target.mOpLayout = null;
        target.mEditBtn = null;
    }
}
