/*
 * Shows a pull-to-refresh list of customers for a project, filtered by status. startActivity
 * passes status and projectId as string extras. init turns them into a ClientListApi, sets up the
 * list layout with an adapter, and hands the API, adapter and layout to a SwipeRefreshController,
 * which loads the first page.
 */
package com.raldenia.bee.ui.items;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldenia.bee.R;
import com.raldenia.bee.adapter.CustomerListAdapter;
import com.raldenia.bee.api.ClientListApi;
import com.raldenia.bee.bean.BeeListBean;
import com.raldenia.bee.bean.ClientBean;
import com.raldenia.common.app.RaldeniaActivity;
import com.raldenia.common.helper.SwipeRefreshController;
import com.raldenia.common.widget.CenterTitleToolbar;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

public class CustomerListActivity extends RaldeniaActivity {

    @InjectView(R.id.toolbar)
    CenterTitleToolbar mToolbar;
    @InjectView(R.id.swipeRefreshLayout)
    SmartSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Either argument may be null. init replaces a null or empty status with "" but passes
     * projectId through unchanged.
     */
    public static void startActivity(Context context, String status, String projectId) {
        Intent it = new Intent(context, CustomerListActivity.class);
        it.putExtra("status", status);
        it.putExtra("projectId", projectId);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_client_list_activity);
        ButterKnife.inject(this);
        init();
    }

    private void init(){
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.client_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_up_indicator);

        String status = getIntent().getStringExtra("status");
        // A missing or empty status is sent as "", so the API never gets a null status.
        if(TextUtils.isEmpty(status)){
            status = "";
        }
        String projectId = getIntent().getStringExtra("projectId");
        CustomerListAdapter adapter = new CustomerListAdapter(this);
        ClientListApi api = new ClientListApi();
        api.setProjectId(projectId);
        api.setStatus(status);
        // The layout gets its linear layout and adapter before the controller is built around it
        // with that same adapter.
        mSwipeRefreshLayout.initWithLinearLayout();
        mSwipeRefreshLayout.setAdapter(adapter);

        // The empty braces create an anonymous subclass that overrides nothing.
        SwipeRefreshController<BeeListBean<ClientBean>> controller = new SwipeRefreshController<BeeListBean<ClientBean>>(
                this, mSwipeRefreshLayout, api, adapter) {

        };
        // Nothing is requested until this call, which starts loading the first page through the
        // controller.
        controller.loadFirstPage();
    }
}
