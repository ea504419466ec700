/*
 * A frame that shows either a progress bar or a description text, never both. setDesc switches to
 * the text. The two views are bound only after inflation, so neither method may be called before
 * onFinishInflate.
 */
package com.raldenia.bee.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldenia.bee.R;

public class EmptyView extends FrameLayout {

    @InjectView(R.id.desc_tv) TextView mDescTv;
    @InjectView(R.id.progress_bar) ProgressBar mProgressBar;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this, this);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDesc(String desc) {
        // Hiding the spinner first makes sure the new message is the visible view.
        showLoading(false);
        mDescTv.setText(desc);
    }

    public void showLoading(boolean show) {
        mProgressBar.setVisibility(show? VISIBLE: GONE);
        mDescTv.setVisibility(!show? VISIBLE: GONE);
    }
}
