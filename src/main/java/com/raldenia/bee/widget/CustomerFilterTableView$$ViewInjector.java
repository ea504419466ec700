/*
 * Wires eleven filter buttons of a CustomerFilterTableView to one filterBtnClick method, and each
 * button gets its own debouncing click listener. findRequiredView fails when an id is absent from
 * the inflated layout, so the layout must hold every one of these buttons. The clicked view is
 * passed on as a TextView so the handler can read its tag and text. reset has nothing to clear
 * because no fields are bound.
 */
package com.raldenia.bee.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raldenia.bee.R;

public class CustomerFilterTableView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CustomerFilterTableView target, Object source) {
    View view;
    // The "all" button, which the handler treats as clearing every other choice.
    view = finder.findRequiredView(source, R.id.all_btn, "method 'filterBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The cast assumes every wired view is a TextView; any other view type would fail here
          // at click time.
          target.filterBtnClick(
            (TextView) p0
          );
        }
      });
    // The remaining ten buttons below are wired exactly the same way, and only their ids differ.
    view = finder.findRequiredView(source, R.id.filter_reviewing, "method 'filterBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.filterBtnClick(
            (TextView) p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.filter_report_valid, "method 'filterBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.filterBtnClick(
            (TextView) p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.appoint_not_review, "method 'filterBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.filterBtnClick(
            (TextView) p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.following, "method 'filterBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.filterBtnClick(
            (TextView) p0
          );
        }
      });
    // Every id wired here must also be in the id list that CustomerFilterTableView uses to reset
    // backgrounds.
    view = finder.findRequiredView(source, R.id.deal_reviewing_btn, "method 'filterBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.filterBtnClick(
            (TextView) p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.commissioning, "method 'filterBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.filterBtnClick(
            (TextView) p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.commissioned, "method 'filterBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.filterBtnClick(
            (TextView) p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.expired_btn, "method 'filterBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.filterBtnClick(
            (TextView) p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.report_invalid_btn, "method 'filterBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.filterBtnClick(
            (TextView) p0
          );
        }
      });
    // Last of the eleven buttons; it matches the final id in the @OnClick list.
    view = finder.findRequiredView(source, R.id.deal_invalid_btn, "method 'filterBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.filterBtnClick(
            (TextView) p0
          );
        }
      });
  }

  /**
   * Empty because only click listeners were set, and no field holds a view reference.
   */
  public static void reset(CustomerFilterTableView target) {
  }
}
