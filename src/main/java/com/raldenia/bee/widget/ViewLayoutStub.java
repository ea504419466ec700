package com.raldenia.bee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Like a ViewStub, shows nothing until inflate(). Unlike one, inflate() may run again: each call
 * replaces the previous content with a fresh copy of the layout and hands it to onInflate.
 */
public abstract class ViewLayoutStub extends FrameLayout {

    private int mLayoutResource;

    public ViewLayoutStub(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayoutResource(int layoutResource) {
        mLayoutResource = layoutResource;
    }

    public View inflate() {
        removeAllViews();
        View inflated = LayoutInflater.from(getContext()).inflate(mLayoutResource, this, false);
        addView(inflated);
        onInflate(inflated);
        return inflated;
    }

    protected abstract void onInflate(View inflated);
}
