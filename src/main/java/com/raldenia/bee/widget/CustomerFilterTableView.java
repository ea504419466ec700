/*
 * A filter panel whose buttons report a status type, taken from the button's tag, and a label,
 * taken from its text, to a listener. In single-select mode each click reports at once. In
 * multi-select mode, clicks toggle entries in statusMap, and the joined selection is reported when
 * the panel itself is tapped and hidden. The "all" button stands for an empty selection: choosing
 * it clears the map, and removing the last chosen status falls back to it.
 */
package com.raldenia.bee.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldenia.bee.R;

import java.util.HashMap;

/**
 * 筛选界面控件
 */
public class CustomerFilterTableView extends FrameLayout {

    /**
     * Maps each selected button's tag to its label; it is used only in multi-select mode.
     */
    private HashMap<String,String> statusMap = new HashMap<String, String>();

    private boolean mutliSelectMode;

    @SuppressWarnings("unused")
    public CustomerFilterTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnFilterCustomerSearchListener mFilterListner;
    public void setFilterCustomerSearchListener(OnFilterCustomerSearchListener l){
        mFilterListner = l;
    }

    public interface OnFilterCustomerSearchListener{
        void onFiltlerSearch(String type, String desc);
        void onClose();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.inject(this, this);

        // A tap on the panel outside the buttons hides it; in multi-select mode, with types a and
        // b chosen, it sends "a,b" and the matching labels before onClose.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                if (mFilterListner != null){
                    if (mutliSelectMode) {
                        // keySet and values of the same unchanged HashMap iterate in the same
                        // order, so the nth type lines up with the nth label.
                        String type = TextUtils.join(",", statusMap.keySet());
                        String desc = TextUtils.join(",", statusMap.values());
                        mFilterListner.onFiltlerSearch(type, desc);
                    }
                    mFilterListner.onClose();
                }
            }
        });
        // The panel starts with "all" highlighted, matching the empty statusMap.
        findViewById(R.id.all_btn).setBackgroundResource(R.drawable.fitler_btn_bg_on);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @OnClick({R.id.all_btn,R.id.filter_reviewing,R.id.filter_report_valid,R.id.appoint_not_review,R.id.following,R.id.deal_reviewing_btn,R.id.commissioning ,R.id.commissioned,R.id.expired_btn,R.id.report_invalid_btn,R.id.deal_invalid_btn})
    public void filterBtnClick(TextView v){
        if (v != null && mFilterListner != null) {
            String type = (String) v.getTag();
            String desc = v.getText().toString();
            // Single-select mode reports at once and clears every highlight, and then the last
            // line highlights only this button.
            if (!mutliSelectMode) {
                mFilterListner.onFiltlerSearch(type, desc);
                setAllNotSelect();
            }else {
                // Clicking a chosen button deselects it and returns before the highlight line.
                if (statusMap.containsKey(type)) {
                    statusMap.remove(type);
                    v.setBackgroundResource(R.drawable.fitler_btn_selector);
                    // nothing left selected: fall back to "all"
                    if (statusMap.size() == 0 && v.getId() != R.id.all_btn) {
                        // Re-entering with the "all" button clears the map and highlights "all"
                        // alone.
                        filterBtnClick((TextView) findViewById(R.id.all_btn));
                    }
                    return;
                }

                // A specific status is added and un-highlights "all", while "all" itself wipes
                // every choice.
                if (v.getId() != R.id.all_btn) {
                    statusMap.put(type,desc);
                    findViewById(R.id.all_btn).setBackgroundResource(R.drawable.fitler_btn_selector);
                }else {
                    statusMap.clear();
                    setAllNotSelect();
                }


            }
            v.setBackgroundResource(R.drawable.fitler_btn_bg_on);
        }
    }

    private void setAllNotSelect() {
        // This list must match the @OnClick ids, or a button keeps a stale highlight.
        int ids[] = {R.id.all_btn,R.id.filter_reviewing,R.id.filter_report_valid,R.id.appoint_not_review,R.id.following,R.id.deal_reviewing_btn,R.id.commissioning ,R.id.commissioned,R.id.expired_btn,R.id.report_invalid_btn,R.id.deal_invalid_btn};
        for (int id : ids) {
            View v = findViewById(id);
            v.setBackgroundResource(R.drawable.fitler_btn_selector);
        }
    }

    /**
     * Only changes how later clicks and the panel tap behave; it leaves the current statusMap as
     * it is.
     */
    public void setMutliSelectMode(boolean b) {
        mutliSelectMode = b;
    }
}
