package com.raldenia.common.widget;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A Toolbar whose title is shown centred. The title's text appearance and colour come from the
 * Toolbar's own titleTextAppearance / titleTextColor.
 */
public class CenterTitleToolbar extends Toolbar {

    // Set from the Toolbar constructor (through the overrides below), so no field initialisers.
    private TextView titleView;
    private CharSequence title;

    public CenterTitleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private TextView titleView() {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return titleView;
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        titleView().setText(title);
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public void setTitleTextAppearance(Context context, int resId) {
        super.setTitleTextAppearance(context, resId);
        TextViewCompat.setTextAppearance(titleView(), resId);
    }

    @Override
    public void setTitleTextColor(int color) {
        super.setTitleTextColor(color);
        titleView().setTextColor(color);
    }
}
