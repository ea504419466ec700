package com.raldenia.bee.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A list in a popup, dropped down under its anchor and as wide as it. A tap outside closes it; a
 * pick does not, the caller dismisses it.
 */
public class DropDownListView extends PopupWindow {

    private ListView mListView;

    public DropDownListView(Context context) {
        super(new ListView(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mListView = (ListView) getContentView();
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mListView.setOnItemClickListener(listener);
    }

    public void setAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    @Override
    public void showAsDropDown(View anchor) {
        setWidth(anchor.getWidth());
        super.showAsDropDown(anchor);
    }
}
