/*
 * Wraps a lazily built popup list that drops below an anchor view, closes on an item click and
 * then passes the click to an outside listener. The adapter and dismiss listener are read only
 * when the popup is first built. So setAdapter and setOnDismissListener must come before the first
 * showAsDropDown, and later calls do not reach the existing popup.
 */
package com.raldenia.bee.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.raldenia.bee.R;
import com.raldenia.bee.adapter.ToolbarSpinnerAdapter;

public class DropdownMenu implements AdapterView.OnItemClickListener {

    private PopupWindow popupWindow;
    private AdapterView.OnItemClickListener onItemClickListener;
    private ToolbarSpinnerAdapter mAdapter;
    private PopupWindow.OnDismissListener mDismissListener;

    public void ensurePopupWindow(Context context) {
        if (popupWindow == null) {
            View container = View.inflate(context, R.layout.popup_full_screen, null);
            ListView listView = (ListView) container.findViewById(R.id.list_view);
            listView.setOnItemClickListener(this);
            listView.setAdapter(mAdapter);
            // The trailing true makes the popup focusable; with a background set and outside
            // touches allowed, a tap outside closes it.
            popupWindow = new PopupWindow(container, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setWindowLayoutMode(AbsListView.LayoutParams.MATCH_PARENT,AbsListView.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(mDismissListener);
        }
    }

    public void showAsDropDown(View v) {
        // A null anchor does nothing and builds no popup.
        if (v != null) {
            ensurePopupWindow(v.getContext());
            popupWindow.showAsDropDown(v);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Closes first, so the forwarded listener already sees the menu dismissed; this handler
        // runs only from the built list, so the popup exists.
        popupWindow.dismiss();
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(parent, view, position, id);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setAdapter(ToolbarSpinnerAdapter adapter) {
        mAdapter = adapter;
    }

    public ToolbarSpinnerAdapter getAdapter() {
        return mAdapter;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener l) {
        mDismissListener = l;
    }
}
