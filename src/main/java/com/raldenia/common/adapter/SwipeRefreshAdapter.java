package com.raldenia.common.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter of a SmartSwipeRefreshLayout list. Subclasses create and bind their rows in
 * onCreateViewHolder2 / onBindViewHolder2; positions are the adapter positions, and the base adds
 * no rows of its own. getItemCount() is getCount(), the number of data items.
 */
public abstract class SwipeRefreshAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context context;
    protected List<T> data = new ArrayList<>();

    public SwipeRefreshAdapter(Context context) {
        this.context = context;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder2(RecyclerView.ViewHolder holder, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder2(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder2(holder, position);
    }

    /**
     * The number of data items.
     */
    public int getCount() {
        return data.size();
    }

    @Override
    public int getItemCount() {
        return getCount();
    }

    /**
     * The data item at position, or null when there is none.
     */
    public T getItem(int position) {
        if (position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    /**
     * Replaces the items; null empties the list. The caller notifies the change.
     */
    public void setData(List<T> list) {
        data = new ArrayList<>();
        if (list != null) {
            data.addAll(list);
        }
    }

    /**
     * Appends the items; null adds nothing. The caller notifies the change.
     */
    public void addData(List<T> list) {
        if (list != null) {
            data.addAll(list);
        }
    }
}
