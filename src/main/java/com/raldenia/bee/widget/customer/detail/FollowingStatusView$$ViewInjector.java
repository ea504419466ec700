/*
 * Binds the views of a FollowingStatusView layout to that view's fields and sends three button
 * clicks to its handlers. inject looks up each id in source, casts the view to the field's type
 * and, for clickable ids, installs a listener that calls the target's method. reset drops the
 * field references again. inject must run on the inflated layout before the target touches any of
 * these fields.
 */
package com.raldenia.bee.widget.customer.detail;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raldenia.bee.R;
import com.raldenia.common.widget.StaticListView;

public class FollowingStatusView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final FollowingStatusView target, Object source) {
        View view;
        // findRequiredView fails with an error that quotes the description string when the id is
        // absent, so the layout passed as source must contain every id looked up here.
        view = finder.findRequiredView(source, R.id.state_textView, "field 'mStateTextView'");
        target.mStateTextView = (TextView) view;
        view = finder.findRequiredView(source, R.id.op_layout, "field 'mOpLayout'");
        target.mOpLayout = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = (StaticListView) view;
        view = finder.findRequiredView(source, R.id.start_look_textView, "field 'mStartLookTextView' and method 'onStartLookTextViewClick'");
        target.mStartLookTextView = (TextView) view;
        // The debouncing listener ignores rapid repeat taps, so a quick double tap is not handed
        // to the start handler twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onStartLookTextViewClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.end_look_textView, "field 'mEndLookTextView' and method 'onEndLookTextViewClick'");
        target.mEndLookTextView = (TextView) view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onEndLookTextViewClick(p0);
                    }
                });
        // This id gets only a click handler and no field, which is why reset has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.deal_reg_textView, "method 'onDealRegTextViewClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onDealRegTextViewClick(p0);
                    }
                });
    }

    /**
     * Only the field references are cleared; the click listeners set by inject stay on their
     * views.
     */
    public static void reset(FollowingStatusView target) {
        target.mStateTextView = null;
        target.mOpLayout = null;
        target.mListView = null;
        target.mStartLookTextView = null;
        target.mEndLookTextView = null;
    }
}
