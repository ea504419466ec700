/*
 * Shows one project's clients and lets the user narrow the list by status. startActivity passes
 * projectId and buildingName as extras. init reads them into the toolbar title and a
 * ClientListApi, then gives the api and adapter to a SwipeRefreshController that loads the pages.
 * The filter's search callback rewrites the api's status and reloads from page one. toggleFilter
 * and onClose keep the label's arrow in step with whether the filter is open.
 */
package com.raldenia.bee.ui.items;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldenia.bee.R;
import com.raldenia.bee.adapter.CustomerListAdapter;
import com.raldenia.bee.api.ClientListApi;
import com.raldenia.bee.bean.BeeListBean;
import com.raldenia.bee.bean.ClientBean;
import com.raldenia.bee.widget.CustomerFilterTableView;
import com.raldenia.common.app.RaldeniaActivity;
import com.raldenia.common.helper.SwipeRefreshController;
import com.raldenia.common.widget.CenterTitleToolbar;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

/**
 * Lists one project's clients, titled with its building name. The filter bar opens the status
 * filter; the statuses picked there are applied when it closes.
 */
public class ItemsListActivity extends RaldeniaActivity {

    @InjectView(R.id.toolbar)
    CenterTitleToolbar mToolbar;
    @InjectView(R.id.swipeRefreshLayout)
    SmartSwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.filter_tv)
    TextView mFilterTv;
    @InjectView(R.id.filter_view)
    CustomerFilterTableView mFilterView;

    private ClientListApi mApi;
    private SwipeRefreshController<BeeListBean<ClientBean>> mController;

    /**
     * These two extra keys must match the getStringExtra calls in init, or the title and project
     * id arrive as null.
     */
    public static void startActivity(Context context, String projectId, String buildingName) {
        Intent it = new Intent(context, ItemsListActivity.class);
        it.putExtra("projectId", projectId);
        it.putExtra("buildingName", buildingName);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_items_list_activity);
        // Injection must come after setContentView, because the views are looked up in the
        // inflated layout. It must also come before init, which uses those views.
        ButterKnife.inject(this);
        init();
    }

    private void init() {
        setSupportActionBar(mToolbar);
        // getSupportActionBar is only non-null after the setSupportActionBar call above.
        getSupportActionBar().setTitle(getIntent().getStringExtra("buildingName"));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_up_indicator);

        CustomerListAdapter adapter = new CustomerListAdapter(this);
        mApi = new ClientListApi();
        mApi.setProjectId(getIntent().getStringExtra("projectId"));
        // "" lists every status, matching the "all" button the filter starts with.
        mApi.setStatus("");
        mSwipeRefreshLayout.initWithLinearLayout();
        mSwipeRefreshLayout.setAdapter(adapter);
        // This anonymous subclass adds no overrides, so the base paging behaviour applies
        // unchanged.
        mController = new SwipeRefreshController<BeeListBean<ClientBean>>(this, mSwipeRefreshLayout, mApi, adapter) {
        };

        // More than one status can be picked at once, which is why the search callback receives a
        // comma list.
        mFilterView.setMutliSelectMode(true);
        mFilterView.setFilterCustomerSearchListener(new CustomerFilterTableView.OnFilterCustomerSearchListener() {
            @Override
            public void onFiltlerSearch(String type, String desc) {
                // type is a comma list of status codes, "" for all.
                mApi.setStatus(type);
                // An empty description falls back to the "all" label, so the label never goes
                // blank.
                mFilterTv.setText(TextUtils.isEmpty(desc) ? getString(R.string.items_filter_all) : desc);
                // Loading again from the first page makes the list show only rows for the newly
                // chosen status.
                mController.loadFirstPage();
            }

            @Override
            public void onClose() {
                // Only the arrow is reset here; the label keeps the text of the last search.
                setFilterArrow(false);
            }
        });
        // The first load uses the empty status set above, which lists every client.
        mController.loadFirstPage();
    }

    @OnClick(R.id.filter_tv)
    public void toggleFilter() {
        // Any state other than VISIBLE (GONE or INVISIBLE) counts as closed, so a tap on a hidden
        // filter opens it.
        boolean show = mFilterView.getVisibility() != View.VISIBLE;
        mFilterView.setVisibility(show ? View.VISIBLE : View.GONE);
        setFilterArrow(show);
    }

    /**
     * Arrow up while the filter is open, down when closed, as on CityAreaView's labels.
     */
    private void setFilterArrow(boolean open) {
        mFilterTv.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                open ? R.drawable.icon_solid_arrow_up : R.drawable.icon_solid_arrow_down, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the injected view fields once the activity is torn down.
        ButterKnife.reset(this);
    }
}
