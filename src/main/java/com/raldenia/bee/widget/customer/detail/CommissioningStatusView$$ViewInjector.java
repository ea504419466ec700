/*
 * Binds the views of a commissioning status card to the matching fields of CommissioningStatusView
 * and later clears those fields. inject looks each view up by resource id in the given source,
 * casts it to the field's declared type, and stores it on the target. reset sets the same
 * thirty-six fields back to null. inject must run before the view's code reads any of these
 * fields, and reset leaves them null until the next inject.
 */
package com.raldenia.bee.widget.customer.detail;

import android.view.View;

import butterknife.ButterKnife;

import com.raldenia.bee.R;

/**
 * Holds only static methods and no state, so the same bindings apply to every
 * CommissioningStatusView instance.
 */
public class CommissioningStatusView$$ViewInjector {
  /**
   * Assigns the fields in one fixed order, so the first missing id stops the whole binding with
   * the fields before it already set and the fields after it still untouched.
   */
  public static void inject(ButterKnife.Finder finder, com.raldenia.bee.widget.customer.detail.CommissioningStatusView target, Object source) {
    // Reused as scratch for every lookup, because each found view is stored on the target right
    // away before the next lookup overwrites it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source, and the
    // quoted text names the field in that error; a view of another type makes the following cast
    // throw ClassCastException.
    view = finder.findRequiredView(source, R.id.state_textView, "field 'mStateTextView'");
    target.mStateTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.time_textView, "field 'mTimeTextView'");
    target.mTimeTextView = (android.widget.TextView) view;
    // The numbered sp views are kept as plain View with no cast, so any widget type in the layout
    // is accepted for them; the view code only changes the visibility of mSp1.
    view = finder.findRequiredView(source, R.id.sp1, "field 'mSp1'");
    target.mSp1 = view;
    view = finder.findRequiredView(source, R.id.comm_prog_text, "field 'mCommProgText'");
    target.mCommProgText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sp2, "field 'mSp2'");
    target.mSp2 = view;
    view = finder.findRequiredView(source, R.id.agent_text, "field 'mAgentText'");
    target.mAgentText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sp3, "field 'mSp3'");
    target.mSp3 = view;
    view = finder.findRequiredView(source, R.id.agent_name_textView, "field 'mAgentNameTextView'");
    target.mAgentNameTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.agent_phone_textView, "field 'mAgentPhoneTextView'");
    target.mAgentPhoneTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sp4, "field 'mSp4'");
    target.mSp4 = view;
    view = finder.findRequiredView(source, R.id.agent_id_textView, "field 'mAgentIdTextView'");
    target.mAgentIdTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sp5, "field 'mSp5'");
    target.mSp5 = view;
    view = finder.findRequiredView(source, R.id.agent_bank_name_textView, "field 'mAgentBankNameTextView'");
    target.mAgentBankNameTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.agent_bank_addr_textView, "field 'mAgentBankAddrTextView'");
    target.mAgentBankAddrTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sp6, "field 'mSp6'");
    target.mSp6 = view;
    view = finder.findRequiredView(source, R.id.agent_bank_id_textView, "field 'mAgentBankIdTextView'");
    target.mAgentBankIdTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sp7, "field 'mSp7'");
    target.mSp7 = view;
    view = finder.findRequiredView(source, R.id.client_text, "field 'mClientText'");
    target.mClientText = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sp8, "field 'mSp8'");
    target.mSp8 = view;
    view = finder.findRequiredView(source, R.id.confirm_id_textView, "field 'mConfirmIdTextView'");
    target.mConfirmIdTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sp9, "field 'mSp9'");
    target.mSp9 = view;
    view = finder.findRequiredView(source, R.id.house_addr_textView, "field 'mHouseAddrTextView'");
    target.mHouseAddrTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sp10, "field 'mSp10'");
    target.mSp10 = view;
    view = finder.findRequiredView(source, R.id.house_area_textView, "field 'mHouseAreaTextView'");
    target.mHouseAreaTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.total_price_textView, "field 'mTotalPriceTextView'");
    target.mTotalPriceTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sp11, "field 'mSp11'");
    target.mSp11 = view;
    view = finder.findRequiredView(source, R.id.client_name_textView, "field 'mClientNameTextView'");
    target.mClientNameTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.client_phone_textView, "field 'mClientPhoneTextView'");
    target.mClientPhoneTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sp12, "field 'mSp12'");
    target.mSp12 = view;
    view = finder.findRequiredView(source, R.id.client_idcard_textView, "field 'mClientIdcardTextView'");
    target.mClientIdcardTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sp13, "field 'mSp13'");
    target.mSp13 = view;
    view = finder.findRequiredView(source, R.id.client_reg_date_textView, "field 'mClientRegDateTextView'");
    target.mClientRegDateTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.sp14, "field 'mSp14'");
    target.mSp14 = view;
    view = finder.findRequiredView(source, R.id.client_memo_textView, "field 'mClientMemoTextView'");
    target.mClientMemoTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.typeDescTextView, "field 'mTypeDescTextView'");
    target.mTypeDescTextView = (android.widget.TextView) view;
    // The last binding is the one container cast to RelativeLayout, and the view code hides or
    // shows it as a whole to collapse the detail block.
    view = finder.findRequiredView(source, R.id.info_layout, "field 'mInfoLayout'");
    target.mInfoLayout = (android.widget.RelativeLayout) view;
  }

  /**
   * Clears every field that inject sets, dropping the references to the inflated views so they are
   * no longer held by the target; nothing here re-reads the layout.
   */
  public static void reset(com.raldenia.bee.widget.customer.detail.CommissioningStatusView target) {
    target.mStateTextView = null;
    target.mTimeTextView = null;
    target.mSp1 = null;
    target.mCommProgText = null;
    target.mSp2 = null;
    target.mAgentText = null;
    target.mSp3 = null;
    target.mAgentNameTextView = null;
    target.mAgentPhoneTextView = null;
    target.mSp4 = null;
    target.mAgentIdTextView = null;
    target.mSp5 = null;
    target.mAgentBankNameTextView = null;
    target.mAgentBankAddrTextView = null;
    target.mSp6 = null;
    target.mAgentBankIdTextView = null;
    target.mSp7 = null;
    target.mClientText = null;
    target.mSp8 = null;
    target.mConfirmIdTextView = null;
    target.mSp9 = null;
    target.mHouseAddrTextView = null;
    target.mSp10 = null;
    target.mHouseAreaTextView = null;
    target.mTotalPriceTextView = null;
    target.mSp11 = null;
    target.mClientNameTextView = null;
    target.mClientPhoneTextView = null;
    target.mSp12 = null;
    target.mClientIdcardTextView = null;
    target.mSp13 = null;
    target.mClientRegDateTextView = null;
    target.mSp14 = null;
    target.mClientMemoTextView = null;
    target.mTypeDescTextView = null;
    target.mInfoLayout = null;
  }
}
