package com.raldenia.common.helper;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;

import com.android.volley.VolleyError;
import com.raldenia.common.adapter.SwipeRefreshAdapter;
import com.raldenia.common.bean.ListBean;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Loads the pages of an Api into a SmartSwipeRefreshLayout's list. Subclass it with the list bean
 * as type argument (an anonymous subclass keeps it): the answers are parsed into that type.
 * loadFirstPage() loads page 1 (pull to refresh does the same); reaching the end of the list loads
 * the next page while currPage &lt; totalPage. Each answer goes to onSuccessResponse; answers of an
 * older load are dropped. Errors go to the DefaultErrorListener.
 */
public abstract class SwipeRefreshController<T extends ListBean> {

    private final Context context;
    private final SmartSwipeRefreshLayout layout;
    private final Api api;
    private final SwipeRefreshAdapter adapter;
    private final HttpClient httpClient;
    private final Type type;

    /**
     * The last page loaded successfully.
     */
    private int page;
    private boolean hasMore;
    private boolean loading;
    /**
     * Counts loads, so an answer of an older load is recognised and dropped.
     */
    private int generation;

    public SwipeRefreshController(Context context, SmartSwipeRefreshLayout layout, Api api, SwipeRefreshAdapter adapter) {
        this.context = context;
        this.layout = layout;
        this.api = api;
        this.adapter = adapter;
        this.httpClient = HttpClient.newInstance(context);
        this.type = beanType();
        layout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadFirstPage();
            }
        });
        layout.setOnLoadMoreListener(new SmartSwipeRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (hasMore && !loading) {
                    load(page + 1);
                }
            }
        });
    }

    private Type beanType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /**
     * Loads page 1 of the api (as it is now) and replaces the list with it.
     */
    public void loadFirstPage() {
        load(1);
    }

    private void load(final int newPage) {
        final int current = ++generation;
        loading = true;
        if (newPage == 1) {
            layout.setRefreshing(true);
        }
        api.setPage(newPage);
        httpClient.request(api, type, new BeanRequest.SuccessListener<T>() {
            @Override
            public void onResponse(T response) {
                if (current != generation) {
                    return;
                }
                loading = false;
                layout.setRefreshing(false);
                if (onSuccessResponse(response) && response != null) {
                    page = newPage;
                    hasMore = response.getCurrPage() < response.getTotalPage();
                }
            }
        }, new HttpClient.DefaultErrorListener(context) {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (current != generation) {
                    return;
                }
                loading = false;
                layout.setRefreshing(false);
                super.onErrorResponse(error);
            }
        });
    }

    /**
     * Shows an answer: page 1 replaces the adapter's items and later pages append. Returns true on
     * success, false on failure (a null answer).
     */
    public boolean onSuccessResponse(T response) {
        if (response == null) {
            return false;
        }
        if (response.getCurrPage() > 1) {
            adapter.addData(response.getDataList());
        } else {
            adapter.setData(response.getDataList());
        }
        adapter.notifyDataSetChanged();
        return true;
    }
}
