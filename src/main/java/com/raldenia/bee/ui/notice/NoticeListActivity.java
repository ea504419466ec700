/*
 * Shows a paged list of notices under a toolbar with an up arrow. onCreate sets the layout, binds
 * the views and sets up the action bar. initController then joins a linear layout, an adapter and
 * the list request in a refresh controller and starts the first page load.
 */
package com.raldenia.bee.ui.notice;

import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldenia.bee.R;
import com.raldenia.bee.adapter.NoticeListAdapter;
import com.raldenia.bee.api.NoticeListApi;
import com.raldenia.bee.bean.BeeListBean;
import com.raldenia.bee.bean.NoticeBean;
import com.raldenia.common.app.RaldeniaActivity;
import com.raldenia.common.helper.SwipeRefreshController;
import com.raldenia.common.widget.CenterTitleToolbar;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

public class NoticeListActivity extends RaldeniaActivity {

    @InjectView(R.id.toolbar)
    CenterTitleToolbar mToolbar;
    @InjectView(R.id.ssrl)
    SmartSwipeRefreshLayout mSsrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notice_list_activity);
        // Must run after setContentView, since it looks the views up in the content just set. The
        // action bar setup below needs mToolbar to be bound.
        ButterKnife.inject(this);

        setSupportActionBar(mToolbar);
        getSupportActionBar().setTitle(R.string.notice_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_up_indicator);

        initController();
    }

    private void initController() {
        mSsrl.initWithLinearLayout();

        final NoticeListApi api = new NoticeListApi();
        NoticeListAdapter adapter = new NoticeListAdapter(this);
        mSsrl.setAdapter(adapter);

        // An empty anonymous subclass is built and used once to start loading. No reference to it
        // is kept in this activity.
        new SwipeRefreshController<BeeListBean<NoticeBean>>(this, mSsrl, api, adapter) {

        }.loadFirstPage();
    }
}
