/*
 * Binds MainActivity's tab pager and its house, customer and my tab labels by id from source,
 * casting each view to the field's declared type. reset nulls the same four fields.
 */
package com.raldenia.bee.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.ui.MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = (com.raldenia.common.view.TabViewPager) view;
    view = finder.findRequiredView(source, R.id.tab_house_tv, "field 'mTabHouseTv'");
    target.mTabHouseTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tab_customer_tv, "field 'mTabCustomerTv'");
    target.mTabCustomerTv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tab_my_tv, "field 'mTabMyTv'");
    target.mTabMyTv = (android.widget.TextView) view;
  }

  /**
   * Only the field references are cleared; the views themselves are left untouched.
   */
  public static void reset(com.raldenia.bee.ui.MainActivity target) {
    target.mViewPager = null;
    target.mTabHouseTv = null;
    target.mTabCustomerTv = null;
    target.mTabMyTv = null;
  }
}
