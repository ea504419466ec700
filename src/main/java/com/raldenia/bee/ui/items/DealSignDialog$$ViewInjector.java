/*
 * Binds the views of a deal-signing dialog's inflated layout onto the dialog's fields, wires four
 * click handlers, and later clears those fields again. inject looks up each required view by
 * resource id through the finder, casts it to the field's type and stores it on the target. For
 * the house type, sign date, submit and close views it also installs a debounced listener that
 * forwards the click to the matching method on the target. reset is the counterpart, run once the
 * view hierarchy is gone so the dialog drops its references to it.
 */
package com.raldenia.bee.ui.items;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.raldenia.bee.R;

public class DealSignDialog$$ViewInjector {
  /**
   * target is final so the anonymous listeners below can capture it and call its handlers long
   * after inject has returned.
   */
  public static void inject(ButterKnife.Finder finder, final com.raldenia.bee.ui.items.DealSignDialog target, Object source) {
    View view;
    // findRequiredView throws, naming the description string, when the id is absent from source,
    // so every view looked up here is mandatory in the layout; the cast after it fails likewise if
    // the layout uses a different widget class.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.req1, "field 'mReq1'");
    target.mReq1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.client_name, "field 'mClientName'");
    target.mClientName = (TextView) view;
    view = finder.findRequiredView(source, R.id.client_name_textView, "field 'mClientNameTextView'");
    target.mClientNameTextView = (EditText) view;
    view = finder.findRequiredView(source, R.id.req2, "field 'mReq2'");
    target.mReq2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.mobile, "field 'mMobile'");
    target.mMobile = (TextView) view;
    view = finder.findRequiredView(source, R.id.mobile_textView, "field 'mMobileTextView'");
    target.mMobileTextView = (EditText) view;
    view = finder.findRequiredView(source, R.id.req3, "field 'mReq3'");
    target.mReq3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.id_no, "field 'mIdNo'");
    target.mIdNo = (TextView) view;
    view = finder.findRequiredView(source, R.id.id_textView, "field 'mIdTextView'");
    target.mIdTextView = (EditText) view;
    view = finder.findRequiredView(source, R.id.req4, "field 'mReq4'");
    target.mReq4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.house_type, "field 'mHouseType'");
    target.mHouseType = (TextView) view;
    // This view is both stored in a field and given a click handler, as its description says; the
    // field is assigned first, then the same view variable gets the listener before being reused
    // for the next lookup.
    view = finder.findRequiredView(source, R.id.house_type_textView, "field 'mHouseTypeTextView' and method 'onHouseTypeTextViewClick'");
    target.mHouseTypeTextView = (TextView) view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // runs its re-enable step, so a fast double tap reaches doClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onHouseTypeTextViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.req5, "field 'mReq5'");
    target.mReq5 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.sign_date, "field 'mSignDate'");
    target.mSignDate = (TextView) view;
    view = finder.findRequiredView(source, R.id.sign_date_textView, "field 'mSignDateTextView' and method 'onSignDateTextViewClick'");
    target.mSignDateTextView = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSignDateTextViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.house_id, "field 'mHouseId'");
    target.mHouseId = (TextView) view;
    view = finder.findRequiredView(source, R.id.house_id_textView, "field 'mHouseIdTextView'");
    target.mHouseIdTextView = (EditText) view;
    view = finder.findRequiredView(source, R.id.contract, "field 'mContract'");
    target.mContract = (TextView) view;
    view = finder.findRequiredView(source, R.id.contract_textView, "field 'mContractTextView'");
    target.mContractTextView = (EditText) view;
    view = finder.findRequiredView(source, R.id.area, "field 'mArea'");
    target.mArea = (TextView) view;
    view = finder.findRequiredView(source, R.id.sq_m, "field 'mSqM'");
    target.mSqM = (TextView) view;
    view = finder.findRequiredView(source, R.id.area_textView, "field 'mAreaTextView'");
    target.mAreaTextView = (EditText) view;
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = (TextView) view;
    view = finder.findRequiredView(source, R.id.price_util, "field 'mPriceUtil'");
    target.mPriceUtil = (TextView) view;
    view = finder.findRequiredView(source, R.id.price_textView, "field 'mPriceTextView'");
    target.mPriceTextView = (EditText) view;
    view = finder.findRequiredView(source, R.id.memo, "field 'mMemo'");
    target.mMemo = (TextView) view;
    view = finder.findRequiredView(source, R.id.memo_textView, "field 'mMemoTextView'");
    target.mMemoTextView = (EditText) view;
    // The submit view is cast to TextView, matching its field, so the layout may use any TextView
    // subclass for it, a Button included.
    view = finder.findRequiredView(source, R.id.submit_btn, "field 'mSubmitBtn' and method 'onSubmitButtonClick'");
    target.mSubmitBtn = (TextView) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSubmitButtonClick(p0);
        }
      });
    // close_btn is looked up only to attach its listener; no field holds it, which is why reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.close_btn, "method 'onCloseButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCloseButtonClick(p0);
        }
      });
  }
  /**
   * Nulls every field inject assigned, in the same order, so the dialog no longer references the
   * destroyed views; the click listeners stay on the views and are not removed here.
   */
  public static void reset(com.raldenia.bee.ui.items.DealSignDialog target) {
    target.mTitle = null;
    target.mReq1 = null;
    target.mClientName = null;
    target.mClientNameTextView = null;
    target.mReq2 = null;
    target.mMobile = null;
    target.mMobileTextView = null;
    target.mReq3 = null;
    target.mIdNo = null;
    target.mIdTextView = null;
    target.mReq4 = null;
    target.mHouseType = null;
    target.mHouseTypeTextView = null;
    target.mReq5 = null;
    target.mSignDate = null;
    target.mSignDateTextView = null;
    target.mHouseId = null;
    target.mHouseIdTextView = null;
    target.mContract = null;
    target.mContractTextView = null;
    target.mArea = null;
    target.mSqM = null;
    target.mAreaTextView = null;
    target.mPrice = null;
    target.mPriceUtil = null;
    target.mPriceTextView = null;
    target.mMemo = null;
    target.mMemoTextView = null;
    target.mSubmitBtn = null;
  }
}
