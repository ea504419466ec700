/*
 * A text view that acts as a toolbar spinner: its label shows the current entry and a click opens
 * a drop-down menu under it. The right-hand arrow points up while the menu is shown and back down
 * when the menu reports dismissal. The adapter and the item-click listener pass through to the
 * menu, and the label follows the adapter's first item and any clicked row.
 */
package com.raldenia.bee.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raldenia.bee.R;
import com.raldenia.bee.adapter.ToolbarSpinnerAdapter;

public class ToolbarSpinner extends TextView implements View.OnClickListener {
    /**
     * Created in init, which every constructor calls, so it exists before any adapter or listener
     * is passed in.
     */
    private DropdownMenu dropdownMenu;

    public ToolbarSpinner(Context context) {
        super(context);
        init();
    }

    public ToolbarSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setCompoundRightDrawables(R.drawable.ic_arrow_drop_down_white);
        setOnClickListener(this);
        setGravity(Gravity.CENTER_VERTICAL);

        dropdownMenu = new DropdownMenu();
        // Restores the down arrow whenever the menu is dismissed, undoing the up arrow set in
        // onClick.
        dropdownMenu.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setCompoundRightDrawables(R.drawable.ic_arrow_drop_down_white);
            }
        });
    }

    @SuppressWarnings("deprecation")
    private void setCompoundRightDrawables(int id) {
        // setCompoundDrawables uses the bounds as given, so they are set to the intrinsic size
        // first; a drawable's default bounds are empty and the arrow would draw at zero size.
        Drawable drawable = getContext().getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        setCompoundDrawables(null, null, drawable, null);
    }

    public ToolbarSpinnerAdapter getAdapter() {
        return dropdownMenu.getAdapter();
    }

    public void setAdapter(final ToolbarSpinnerAdapter adapter) {
        // After each data change the observer relabels the view with item 0; an empty adapter
        // leaves the previous text as it was.
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                if (adapter.getCount() != 0) {
                    setText(adapter.getItem(0).value);
                }
            }
        });
        dropdownMenu.setAdapter(adapter);
        // Labels at once with the first item already present, since the observer only reacts to
        // later changes.
        if (adapter.getCount() != 0) {
            setText(adapter.getItem(0).value);
        }
    }

    @Override
    public void onClick(View v) {
        // The arrow flips up only after the menu is shown; the dismiss listener set in init flips
        // it back.
        dropdownMenu.showAsDropDown(this);
        setCompoundRightDrawables(R.drawable.ic_arrow_drop_up_white);
    }

    public void setOnItemClickListener(final AdapterView.OnItemClickListener onItemClickListener) {
        dropdownMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only a TextView row copies its text into the label, but the caller's listener is
                // called for every row.
                if (view instanceof TextView) {
                    setText(((TextView)view).getText().toString());
                }
                onItemClickListener.onItemClick(parent, view, position, id);
            }
        });
    }
}
