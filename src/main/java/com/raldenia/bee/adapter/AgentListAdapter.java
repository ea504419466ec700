package com.raldenia.bee.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.raldenia.bee.bean.AgentBean;

import java.util.List;

/**
 * Company suggestions for an AutoCompleteTextView. The server has already matched them to the
 * typed text, so the filter keeps every row. Each row's tag is its AgentBean.
 */
public class AgentListAdapter extends ArrayAdapter<AgentBean> {

    private Filter mFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            results.count = getCount();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            notifyDataSetChanged();
        }
    };

    public AgentListAdapter(Context context, int resource, List<AgentBean> objects) {
        super(context, resource, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setTag(getItem(position));
        return view;
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }
}
