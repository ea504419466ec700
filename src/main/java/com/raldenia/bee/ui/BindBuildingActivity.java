/*
 * Shows a screen with a toolbar and a pull-to-refresh list of the signed-in user's houses.
 * onCreate sets the layout, binds the views, then calls init. init builds a house-list API call
 * carrying the user's token and hands it, with the list view and adapter, to a
 * SwipeRefreshController that loads the first page.
 */
package com.raldenia.bee.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldenia.bee.R;
import com.raldenia.bee.adapter.MyHouseListAdapter;
import com.raldenia.bee.api.MyHouseApi;
import com.raldenia.bee.bean.MyHouseBean;
import com.raldenia.bee.bean.MyHouseListBean;
import com.raldenia.bee.bean.UserBean;
import com.raldenia.bee.helper.UserHelper;
import com.raldenia.common.app.RaldeniaActivity;
import com.raldenia.common.helper.SwipeRefreshController;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

public class BindBuildingActivity extends RaldeniaActivity {

    @InjectView(R.id.toolbar)
    Toolbar mToolbar;

    @InjectView(R.id.swipeRefreshLayout_building)
    SmartSwipeRefreshLayout smartSwipeRefreshLayout;


    private SwipeRefreshController controller;

    private MyHouseListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.me_bind_building_activity);
        // The activity is passed as both the target and the view source, so views are looked up in
        // the content view set just before; calling this before setContentView would find nothing.
        ButterKnife.inject(this, this);
        init();
    }

    public void init(){
        mToolbar.setTitle(R.string.bind_building_title);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.bind_building_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_up_indicator);

        // The user bean is dereferenced right away, so this screen expects a signed-in user whose
        // token is stored by UserHelper.
        UserBean.Data userBean = UserHelper.getInstance(this).getUserBean();
        MyHouseApi api = new MyHouseApi();
        api.setToken(userBean.getToken());

        // The list layout is set up before the adapter is attached, and both are in place before
        // the controller starts loading.
        smartSwipeRefreshLayout.initWithLinearLayout();
        mAdapter = new MyHouseListAdapter(this);
        smartSwipeRefreshLayout.setAdapter(mAdapter);

        // The anonymous subclass overrides nothing, so paging and filling the adapter are left to
        // SwipeRefreshController's own behaviour.
        controller = new SwipeRefreshController<MyHouseListBean<MyHouseBean>>(this,smartSwipeRefreshLayout,api,mAdapter) {
        };
        controller.loadFirstPage();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        ButterKnife.reset(this);
    }
}
