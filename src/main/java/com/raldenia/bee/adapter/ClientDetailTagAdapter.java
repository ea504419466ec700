/*
 * Renders toolbar spinner entries as tag text with a coloured star on its left, chosen from the
 * entry's key. Views are reused: the TextView is stored as the row's tag on first inflation and
 * read back from the tag whenever a convertView is passed in.
 */
package com.raldenia.bee.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldenia.bee.R;

public class ClientDetailTagAdapter extends ToolbarSpinnerAdapter {
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item item = getItem(position);
        TextView tv;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.client_detail_tag_item_view, parent, false);
            tv = (TextView) convertView.findViewById(R.id.textView);
            convertView.setTag(tv);
        } else {
            tv = (TextView) convertView.getTag();
        }

        tv.setText(item.value);
        int resId = getIcon(item.key);
        // Places the star in the left slot at its intrinsic size; the zeros leave the other three
        // slots empty.
        tv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        return convertView;
    }

    /**
     * Maps keys to star drawables: "1" gives red, "2" gives yellow, and any other key, null
     * included, gives blue. Because the constant is compared first, a null key cannot throw.
     */
    public static int getIcon(String key) {
        int resId;
        if ("1".equals(key)) {
            resId = R.drawable.star_red;
        } else if ("2".equals(key)) {
            resId = R.drawable.star_yellow;
        } else {
            resId = R.drawable.star_blue;
        }
        return resId;
    }
}
