/*
 * Binds the toolbar and the swipe refresh layout of the customer list layout into a
 * CustomerListActivity, and reset clears both fields again. findRequiredView fails when either id
 * is missing from the source, and each view is cast to its field's type.
 */
package com.raldenia.bee.ui.items;

import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class CustomerListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.ui.items.CustomerListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (com.raldenia.common.widget.CenterTitleToolbar) view;
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (com.raldenia.common.widget.SmartSwipeRefreshLayout) view;
    }

    public static void reset(com.raldenia.bee.ui.items.CustomerListActivity target) {
        target.mToolbar = null;
        target.mSwipeRefreshLayout = null;
    }
}
