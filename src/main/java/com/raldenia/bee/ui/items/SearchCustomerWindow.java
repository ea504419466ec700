package com.raldenia.bee.ui.items;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.raldenia.bee.R;
import com.raldenia.bee.adapter.CustomerListAdapter;
import com.raldenia.bee.api.ClientSearchApi;
import com.raldenia.bee.bean.BeeListBean;
import com.raldenia.bee.bean.ClientBean;
import com.raldenia.bee.widget.EmptyView;
import com.raldenia.common.helper.SwipeRefreshController;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

/**
 * Dropdown window under the items tab's toolbar that lists the clients found by the search box. It
 * is not focusable, so the search box keeps the keyboard and each submit searches again in it.
 */
public class SearchCustomerWindow extends PopupWindow {

    private ClientSearchApi mApi;
    private SwipeRefreshController<BeeListBean<ClientBean>> mController;

    public SearchCustomerWindow(Context context) {
        super(View.inflate(context, R.layout.search_customer_window, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View container = getContentView();
        SmartSwipeRefreshLayout swipeRefreshLayout = (SmartSwipeRefreshLayout) container.findViewById(R.id.swipeRefreshLayout);
        final EmptyView emptyView = (EmptyView) container.findViewById(R.id.empty_view);
        emptyView.setDesc(context.getString(R.string.search_customer_empty));

        final CustomerListAdapter adapter = new CustomerListAdapter(context);
        mApi = new ClientSearchApi();
        swipeRefreshLayout.initWithLinearLayout();
        swipeRefreshLayout.setAdapter(adapter);
        mController = new SwipeRefreshController<BeeListBean<ClientBean>>(context, swipeRefreshLayout, mApi, adapter) {
            @Override
            public boolean onSuccessResponse(BeeListBean<ClientBean> response) {
                boolean ret = super.onSuccessResponse(response);
                // "No client found" shows over the list only while the list is empty.
                emptyView.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                return ret;
            }
        };
    }

    /**
     * Takes only the room from the anchor's bottom to the bottom of the visible frame: a taller
     * dropdown would be moved up over its anchor.
     */
    @Override
    public void showAsDropDown(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Rect frame = new Rect();
        anchor.getWindowVisibleDisplayFrame(frame);
        setHeight(frame.bottom - location[1] - anchor.getHeight());
        super.showAsDropDown(anchor);
    }

    /**
     * Searches again from the first page; the results replace the shown list.
     */
    public void search(String query) {
        mApi.setS(query);
        mController.loadFirstPage();
    }
}
