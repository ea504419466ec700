package com.raldenia.common.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.raldenia.common.adapter.SwipeRefreshAdapter;

/**
 * A pull-to-refresh RecyclerView list. The layout builds its RecyclerView itself, so in a layout
 * file it has no children. SwipeRefreshController sets the refresh and load-more listeners.
 */
public class SmartSwipeRefreshLayout extends SwipeRefreshLayout {

    /**
     * Called when the last row of the list is visible.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private final RecyclerView recyclerView;
    private OnLoadMoreListener onLoadMoreListener;

    public SmartSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Also called with 0, 0 after a layout changes the visible rows, so a first page that does
        // not fill the list asks for the next one too.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                RecyclerView.LayoutManager lm = rv.getLayoutManager();
                if (onLoadMoreListener != null && lm instanceof LinearLayoutManager) {
                    int count = lm.getItemCount();
                    if (count > 0 && ((LinearLayoutManager) lm).findLastVisibleItemPosition() >= count - 1) {
                        onLoadMoreListener.onLoadMore();
                    }
                }
            }
        });
        addView(recyclerView);
    }

    /**
     * Lays the list out vertically; may be called before or after setAdapter.
     */
    public void initWithLinearLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void setAdapter(SwipeRefreshAdapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }
}
