/*
 * Shows a non-cancelable form for recording a client's signed deal, empty for a new entry or
 * prefilled from a detail record for editing. showDialog packs the client id and optional record
 * into the fragment arguments; onCreateView binds the views and reads them back, and onViewCreated
 * fills the form when a record is present. House type and sign time come from a drop-down and
 * date-then-time pickers that store the choice in fields. Submit copies all inputs into a request,
 * checks four required ones, and on a successful response closes the dialog and refreshes the host
 * activity.
 */
package com.raldenia.bee.ui.items;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldenia.bee.R;
import com.raldenia.bee.adapter.HouseTypeAdapter;
import com.raldenia.bee.api.DealSignApi;
import com.raldenia.bee.bean.DealSignDetailBean;
import com.raldenia.bee.widget.DropDownListView;
import com.raldenia.common.bean.BaseBean;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;

import java.util.Calendar;

public class DealSignDialog extends DialogFragment {

    @InjectView(R.id.title)
    TextView mTitle;

    @InjectView(R.id.req1)
    ImageView mReq1;
    @InjectView(R.id.client_name)
    TextView mClientName;
    @InjectView(R.id.client_name_textView)
    EditText mClientNameTextView;

    @InjectView(R.id.req2)
    ImageView mReq2;
    @InjectView(R.id.mobile)
    TextView mMobile;
    @InjectView(R.id.mobile_textView)
    EditText mMobileTextView;

    @InjectView(R.id.req3)
    ImageView mReq3;
    @InjectView(R.id.id_no)
    TextView mIdNo;
    @InjectView(R.id.id_textView)
    EditText mIdTextView;

    @InjectView(R.id.req4)
    ImageView mReq4;
    @InjectView(R.id.house_type)
    TextView mHouseType;
    @InjectView(R.id.house_type_textView)
    TextView mHouseTypeTextView;

    @InjectView(R.id.req5)
    ImageView mReq5;
    @InjectView(R.id.sign_date)
    TextView mSignDate;
    @InjectView(R.id.sign_date_textView)
    TextView mSignDateTextView;
    @InjectView(R.id.house_id)
    TextView mHouseId;
    @InjectView(R.id.house_id_textView)
    EditText mHouseIdTextView;
    @InjectView(R.id.contract)
    TextView mContract;
    @InjectView(R.id.contract_textView)
    EditText mContractTextView;
    @InjectView(R.id.area)
    TextView mArea;
    @InjectView(R.id.sq_m)
    TextView mSqM;
    @InjectView(R.id.area_textView)
    EditText mAreaTextView;
    @InjectView(R.id.price)
    TextView mPrice;
    @InjectView(R.id.price_util)
    TextView mPriceUtil;
    @InjectView(R.id.price_textView)
    EditText mPriceTextView;
    @InjectView(R.id.memo)
    TextView mMemo;
    @InjectView(R.id.memo_textView)
    EditText mMemoTextView;
    @InjectView(R.id.submit_btn)
    TextView mSubmitBtn;

    private int clientId;//客户id
    /**
     * 0 means no type chosen; otherwise it holds the record's type or the picked drop-down item's
     * id.
     */
    private int houseTypeId;
    private String signDate;
    /**
     * Null selects add mode, non-null selects edit mode both when filling the form and for the
     * deal id sent on submit.
     */
    private DealSignDetailBean.Data bean;

    /**
     * Non-null only while a time picker opened from onDateSet is showing; it gates opening a
     * second one.
     */
    private TimePickerDialog timePickerDialog;

    /**
     * Values travel as arguments so they survive the framework recreating the fragment;
     * setCancelable(false) blocks back-press and outside-touch dismissal, leaving the close button
     * and a successful submit as the exits. bean may be null for a new deal.
     */
    public static void showDialog(FragmentActivity context, int id, DealSignDetailBean.Data bean) {
        DealSignDialog dialog = new DealSignDialog();
        dialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        dialog.setCancelable(false);
        Bundle args = new Bundle();
        args.putParcelable("bean", bean);
        args.putInt("id", id);
        dialog.setArguments(args);
        dialog.show(context.getSupportFragmentManager(), "deal_sign");
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.deal_sign_dialog, container, false);
        // Binding must precede any field use, and reading the arguments here means bean is already
        // set when onViewCreated runs.
        ButterKnife.inject(this, view);
        clientId = getArguments().getInt("id");
        bean = getArguments().getParcelable("bean");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (bean != null) {//编辑
            mClientNameTextView.setText(bean.name);
            mAreaTextView.setText(bean.area);
            mContractTextView.setText(bean.contractNumber);
            houseTypeId = bean.houseType;
            String[] types = getResources().getStringArray(R.array.house_types);
            // houseType is a one-based index into house_types: 0 shows an empty field and 2 shows
            // types[1]; values must stay within 1 to types.length.
            mHouseTypeTextView.setText(bean.houseType == 0 ? "" : types[bean.houseType - 1]);
            mIdTextView.setText(bean.idCard);
            mMemoTextView.setText(bean.remark);
            mMobileTextView.setText(bean.mobile);
            mPriceTextView.setText(bean.price);
            mHouseIdTextView.setText(bean.houseNumber);
            mSignDateTextView.setText(bean.signTime);
            mSubmitBtn.setText(R.string.save);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null until onCreateView binds again.
        ButterKnife.reset(this);
    }

    @OnClick(R.id.house_type_textView)
    protected void onHouseTypeTextViewClick(View v) {
        // A fresh adapter and popup are built per click; the adapter's item id becomes houseTypeId
        // directly, and the clicked row's text is copied into the field, so each row view must be
        // a TextView.
        HouseTypeAdapter adapter = new HouseTypeAdapter(getActivity());
        final DropDownListView win = new DropDownListView(getActivity());
        win.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                houseTypeId = (int) id;
                mHouseTypeTextView.setText(((TextView) view).getText().toString());
                win.dismiss();
            }
        });
        win.setAdapter(adapter);
        win.showAsDropDown(v);
    }

    @OnClick(R.id.sign_date_textView)
    protected void onSignDateTextViewClick(View v) {
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // The null check keeps a repeated onDateSet call from opening a second time
                // picker; onTimeSet and the dismiss listener both clear it so the next pick works.
                // monthOfYear is zero-based, so month 0, day 5 formats as /01/05 after the
                // four-digit year, and a time of 9:05 then appends 09:05:00.
                if (null == timePickerDialog) {
                    signDate = String.format("%04d/%02d/%02d", year, (monthOfYear + 1), dayOfMonth);
                    timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            mSignDateTextView.setText(signDate + " " + String.format("%02d:%02d:00", hourOfDay, minute));
                            timePickerDialog = null;
                        }
                    }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
                    // If the time picker is cancelled, the field keeps its earlier text even
                    // though signDate was already overwritten.
                    timePickerDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            timePickerDialog = null;
                        }
                    });
                    timePickerDialog.show();
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @OnClick(R.id.close_btn)
    protected void onCloseButtonClick(View v) {
        dismiss();
    }

    @OnClick(R.id.submit_btn)
    protected void onSubmitButtonClick(View v) {
        // Every value is trimmed, so whitespace-only input counts as empty in the checks below; in
        // add mode the deal id is 0.
        DealSignApi request = new DealSignApi();
        request.setClientId(clientId);
        request.setDealId(bean == null ? 0 : clientId);
        request.setArea(mAreaTextView.getText().toString().trim());
        request.setContractNumber(mContractTextView.getText().toString().trim());
        request.setHouseNumber(mHouseIdTextView.getText().toString().trim());
        // No type picked (0) is sent as empty, so the check below asks for one.
        request.setHouseType(houseTypeId == 0 ? "" : "" + houseTypeId);
        request.setIdCard(mIdTextView.getText().toString().trim());
        request.setMobile(mMobileTextView.getText().toString().trim());
        request.setName(mClientNameTextView.getText().toString().trim());
        request.setPrice(mPriceTextView.getText().toString().trim());
        request.setRemark(mMemoTextView.getText().toString().trim());
        request.setSignTime(mSignDateTextView.getText().toString().trim());
        // Only name, mobile, ID card and house type are required, checked in that order; just the
        // first empty one gets the error and focus, and area, contract, house number, price,
        // remark and sign time may be blank.
        String msg = getString(R.string.empty_content_error_message);
        if (TextUtils.isEmpty(request.getName())) {
            mClientNameTextView.setError(msg);
            mClientNameTextView.requestFocus();
        } else if (TextUtils.isEmpty(request.getMobile())) {
            mMobileTextView.setError(msg);
            mMobileTextView.requestFocus();
        } else if (TextUtils.isEmpty(request.getIdCard())) {
            mIdTextView.setError(msg);
            mIdTextView.requestFocus();
        } else if (TextUtils.isEmpty(request.getHouseType())) {
            mHouseTypeTextView.setError(msg);
            mHouseTypeTextView.requestFocus();
        } else {
            // On success the dialog closes and the host activity is cast to CustomerDetailActivity
            // to refresh, so the dialog must be shown from that activity; no failure listener is
            // passed.
            HttpClient.newInstance(getActivity()).loadingRequest(request, new BeanRequest.SuccessListener<BaseBean>() {
                @Override
                public void onResponse(BaseBean response) {
                    dismiss();
                    ((CustomerDetailActivity) getActivity()).refresh();
                }
            });
        }
    }
}
