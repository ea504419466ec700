/*
 * Shows a pull-to-refresh item list under a header of status counts and the latest notice,
 * filtered by two toolbar dropdowns and searchable from the toolbar. Every load goes through
 * refreshData: it shows a progress HUD, lazily builds the HTTP client, header holder, adapter and
 * list controller, points the list query at the current filters and loads the first page. The
 * dropdown entries come from one area request, sent only while the item spinner has no adapter. A
 * pick in either dropdown writes projectId or area and calls refreshData again. onDestroyView
 * drops the view-bound objects so the next view rebuilds them.
 */
package com.raldenia.bee.ui.items;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldenia.bee.R;
import com.raldenia.bee.adapter.ItemTabItemsAdapter;
import com.raldenia.bee.adapter.ToolbarSpinnerAdapter;
import com.raldenia.bee.api.ItemAreaApi;
import com.raldenia.bee.api.ItemListApi;
import com.raldenia.bee.bean.BeeListBean;
import com.raldenia.bee.bean.ItemAreaBean;
import com.raldenia.bee.bean.ItemListBean;
import com.raldenia.bee.helper.UserHelper;
import com.raldenia.bee.widget.ToolbarSpinner;
import com.raldenia.common.app.RaldeniaFragment;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;
import com.raldenia.common.helper.SwipeRefreshController;
import com.raldenia.common.widget.CenterTitleToolbar;
import com.raldenia.common.widget.ProgressHUD;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

import java.util.ArrayList;

public class ItemFragment extends RaldeniaFragment implements SearchView.OnQueryTextListener {
    @InjectView(R.id.citySpinner)
    ToolbarSpinner mCitySpinner;
    @InjectView(R.id.itemsSpinner)
    ToolbarSpinner mItemsSpinner;
    @InjectView(R.id.toolbar)
    CenterTitleToolbar mToolbar;
    @InjectView(R.id.smartSwipeRefreshLayout)
    SmartSwipeRefreshLayout mSmartSwipeRefreshLayout;

    /**
     * Key of the chosen item; "0" means all items. Picking an area resets it to "0", and picking
     * an item resets area, so at most one of the two filters differs from its default.
     */
    private String projectId = "0";
    /**
     * Chosen area name, sent as the region filter; "" means all areas.
     */
    private String area = "";
    private ItemViewHolder headerViewHolder;
    private ItemTabItemsAdapter adapter;
    private SearchCustomerWindow searchWindow;
    private HttpClient httpClient;
    private ProgressHUD progressHUD;

    private ItemListApi itemListApi;
    private SwipeRefreshController<BeeListBean<ItemListBean>> controller;

    /**
     * Drops everything tied to the old view: the HUD and search window are dismissed, and the
     * client, header holder, adapter and controller are nulled so refreshData rebuilds them for
     * the new view. itemListApi and both filters are kept, so a new view reloads the last
     * selection.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
        if (progressHUD != null) {
            progressHUD.dismiss();
        }
        progressHUD = null;
        if (searchWindow != null) {
            searchWindow.dismiss();
        }
        httpClient = null;
        headerViewHolder = null;
        adapter = null;
        controller = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.item_fragment, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mSmartSwipeRefreshLayout.initWithLinearLayout();
        //toolbar
        mToolbar.inflateMenu(R.menu.search_only);
        MenuItem item = mToolbar.getMenu().findItem(R.id.action_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        if (searchView != null) {
            EditText actv = (EditText) searchView.findViewById(R.id.search_src_text);
            if (actv != null) {
                actv.setHintTextColor(getResources().getColor(R.color.toolbar_text_hint_color));
            }
            searchView.setOnQueryTextListener(this);
            // Returning true from both callbacks lets the view expand and collapse; collapsing
            // also closes the result window.
            MenuItemCompat.setOnActionExpandListener(item, new MenuItemCompat.OnActionExpandListener() {
                @Override
                public boolean onMenuItemActionExpand(MenuItem item) {
                    return true;//always expand
                }

                @Override
                public boolean onMenuItemActionCollapse(MenuItem item) {
                    //关闭悬浮窗
                    if (searchWindow != null) {
                        searchWindow.dismiss();
                    }
                    return true;
                }
            });
        }
        refreshData();
    }

    /**
     * Uses the current filters: area goes in as the region and city is always "".
     */
    private void refreshData() {
        refreshData(area, "", projectId);
    }

    private void refreshData(final String region, final String city, final String itemId) {
        if (progressHUD != null) {
            progressHUD.dismiss();
            progressHUD = null;
        }
        progressHUD = ProgressHUD.show(getActivity(), null, true, false, null);
        if (httpClient == null) {
            httpClient = HttpClient.newInstance(getActivity());
        }
        // Set again on each refresh. The HUD closes only when the client's queue is empty, so it
        // stays up until the header requests and any area request have all finished; the null
        // checks cover requests that end after onDestroyView cleared the fields.
        httpClient.setOnRequestFinishListener(new HttpClient.OnRequestFinishListener() {
            @Override
            public void onFinish(BeanRequest request) {
                if (httpClient != null && httpClient.queueSize() == 0 && progressHUD != null) {
                    progressHUD.dismiss();
                    progressHUD = null;
                }
            }
        });

        if (headerViewHolder == null) {
            // The header layout is chosen by isBigBee only when the holder is first built, once
            // per view.
            int layoutId = R.layout.item_header;
            if (UserHelper.getInstance(getActivity()).isBigBee()) {
                layoutId = R.layout.item_header_bigbee;
            }
            View headerView = LayoutInflater.from(getActivity())
                    .inflate(layoutId, null);
            headerViewHolder = new ItemViewHolder(headerView);
        }
        // Sends the projectId field, which equals itemId on the refreshData() path.
        headerViewHolder.refreshData(httpClient, region, city, projectId);

        if (adapter == null) {
            adapter = new ItemTabItemsAdapter(getActivity());
            adapter.setHeaderViewHolder(headerViewHolder);
            mSmartSwipeRefreshLayout.setAdapter(adapter);
        }
        if (itemListApi == null) {
            itemListApi = new ItemListApi();
        }
        itemListApi.setProjectId(itemId);
        itemListApi.setCity(city);
        itemListApi.setRegion(region);
        if (controller == null) {
            // Built once per view around itemListApi and the adapter, so later refreshes only
            // change the query filters set just above before reloading.
            controller = new SwipeRefreshController<BeeListBean<ItemListBean>>(getActivity(), mSmartSwipeRefreshLayout, itemListApi, adapter) {
                @Override
                public boolean onSuccessResponse(BeeListBean<ItemListBean> response) {
                    if (headerViewHolder != null) {
                        // Each successful page reloads the header with the current area and
                        // projectId fields and the city captured when the controller was made,
                        // which is "" on the refreshData() path.
                        headerViewHolder.refreshData(httpClient, area, city, projectId);
                    }
                    return super.onSuccessResponse(response);
                }
            };
        }
        // On success the header requests run a second time through the override above.
        controller.loadFirstPage();


        // Dropdowns are filled once per view: after the item spinner has an adapter, refreshes
        // skip the area request.
        if (mItemsSpinner.getAdapter() == null) {
            ItemAreaApi itemAreaApi = new ItemAreaApi();
            itemAreaApi.setPageSize(100);
            httpClient.request(itemAreaApi, new BeanRequest.SuccessListener<ItemAreaBean>() {
                @Override
                public void onResponse(ItemAreaBean bean) {
                    // Skipped when the view went while the request ran.
                    if (mItemsSpinner != null) {
                        renderDropdown(bean);
                    }
                }
            });
        }
    }

    /**
     * Fills both dropdowns from one area response; bean.data must be non-null, as only its two
     * lists are checked. Each list starts with an "all" entry whose key equals the default filter,
     * so choosing it clears that filter.
     */
    private void renderDropdown(final ItemAreaBean bean) {
        //renderItems
        final ToolbarSpinnerAdapter itemsAdapter = new ToolbarSpinnerAdapter();
        ArrayList<ToolbarSpinnerAdapter.Item> itemsList = new ArrayList<>();
        itemsList.add(new ToolbarSpinnerAdapter.Item("0", getString(R.string.all_houres_items)));
        if (bean.data.houseList != null) {
            for (ItemAreaBean.Item item : bean.data.houseList) {
                itemsList.add(new ToolbarSpinnerAdapter.Item(String.valueOf(item.houseId), item.houseName));
            }
        }
        itemsAdapter.setData(itemsList);
        mItemsSpinner.setAdapter(itemsAdapter);
        mItemsSpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking an item clears the area: house id 12 gives key "12" and leads to
                // refreshData("", "", "12"). The city spinner's adapter is set later in this same
                // call, so it exists before any click can arrive.
                projectId = itemsAdapter.getItem(position).key;
                area = "";
                //刷新area
                mCitySpinner.getAdapter().notifyDataSetChanged();
                //根据projectId 刷新数据
                refreshData();
            }
        });

        //renderAreas
        final ToolbarSpinnerAdapter cityAdapter = new ToolbarSpinnerAdapter();
        ArrayList<ToolbarSpinnerAdapter.Item> cityList = new ArrayList<>();
        cityList.add(new ToolbarSpinnerAdapter.Item("", getString(R.string.all_area)));
        if (bean.data.areaList != null) {
            for (String name : bean.data.areaList) {
                cityList.add(new ToolbarSpinnerAdapter.Item(name, name));
            }
        }
        cityAdapter.setData(cityList);
        mCitySpinner.setAdapter(cityAdapter);
        mCitySpinner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking area "A" resets projectId and leads to refreshData("A", "", "0").
                area = cityAdapter.getItem(position).key;
                projectId = "0";
                //刷新项目列表
                mItemsSpinner.getAdapter().notifyDataSetChanged();
                //根据area刷新数据
                refreshData();
            }
        });
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Search runs only on submit: the window is made on first use, shown below the toolbar if
        // hidden, then given the query. Returning false keeps the SearchView's own submit
        // handling.
        if (searchWindow == null) {
            searchWindow = new SearchCustomerWindow(getActivity());
        }
        if (!searchWindow.isShowing()) {
            searchWindow.showAsDropDown(mToolbar);
        }
        searchWindow.search(query);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone does nothing; searching waits for submit.
        return false;
    }
}
