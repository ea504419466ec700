/*
 * Shows agencies as a collapsible list in which at most one row is expanded at a time. Binding a
 * row sets its title and a click toggle on the title, then showItemDetail either hides the detail
 * area or shows it. An open row uses the detail cached by agency id, or starts loadDetail, whose
 * response is cached and bound into the holder if that holder still shows the agency. The open row
 * index and the detail cache are shared by every row, and a toggle rebinds all rows through
 * notifyDataSetChanged so the old open row collapses.
 */
package com.raldenia.bee.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.raldenia.bee.R;
import com.raldenia.bee.api.AgencyDetailApi;
import com.raldenia.bee.bean.AgencyBean;
import com.raldenia.bee.bean.AgencyDetailBean;
import com.raldenia.bee.widget.EmptyView;
import com.raldenia.common.adapter.SwipeRefreshAdapter;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;

public class AgencyListAdapter extends SwipeRefreshAdapter {
    /**
     * Detail cache keyed by agency id rather than row position. Entries are only ever added in
     * this class, so a detail loaded once is reused on every later expansion without a new
     * request.
     */
    private SparseArray<AgencyDetailBean> mDetailBeans = new SparseArray<>();
    /**
     * Adapter position of the one expanded row, or -1 when none is open; the title click writes it
     * and every bind reads it.
     */
    private int mOpenPosition = -1;

    public AgencyListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.agency_list_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * The map is keyed by agency id. Null means no detail is held for that agency.
     */
    private AgencyDetailBean getDetailItem(int id) {
        return mDetailBeans.get(id);
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        // The superclass is used raw, so getItem returns an untyped item and this cast assumes
        // every item is an AgencyBean.
        final AgencyBean bean = (AgencyBean) getItem(position);
        vh.mTitleView.setText(bean.getAgentName());
        vh.mTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the open row. With row 2 open, clicking row 2 sets -1 and closes it,
                // while clicking row 5 sets 5; notifyDataSetChanged then rebinds all rows, which
                // collapses row 2 because only one stored position can be open.
                mOpenPosition = mOpenPosition == position ? -1 : position;
                notifyDataSetChanged();
            }
        });

        showItemDetail(vh, mOpenPosition == position, position, bean.getId());
    }

    /**
     * An expanded row gets the up arrow and its detail area. With a cached detail the content is
     * bound at once; otherwise the content is hidden, the empty view is put in loading mode and a
     * request is made. A collapsed row only hides the detail area and gets the down arrow, leaving
     * its content views as they were.
     */
    private void showItemDetail(ViewHolder vh, boolean isShow, int position, int id) {
        if (isShow) {
            vh.mDetailLayout.setVisibility(View.VISIBLE);
            setArrow(vh.mTitleView, R.drawable.icon_up_arrow);
            AgencyDetailBean detail = getDetailItem(id);
            if (detail == null) {
                vh.mContentLayout.setVisibility(View.GONE);
                vh.mEmptyView.showLoading(true);
                loadDetail(id, vh);
            } else {
                vh.mContentLayout.setVisibility(View.VISIBLE);
                vh.mEmptyView.setVisibility(View.GONE);
                bindData(vh, detail);
            }
    } else {
            vh.mDetailLayout.setVisibility(View.GONE);
            setArrow(vh.mTitleView, R.drawable.icon_down_arrow);
        }
    }

    /**
     * A detail with data is stored when the response arrives, and fills the given holder only
     * while it still shows this agency. On error only the empty view's text changes, so the
     * content stays hidden.
     */
    private void loadDetail(final int id, final ViewHolder viewHolder) {
        HttpClient client = HttpClient.newInstance(context);

        AgencyDetailApi api = new AgencyDetailApi();
        api.setId(id);
        client.request(api, new BeanRequest.SuccessListener<AgencyDetailBean>() {
            @Override
            public void onResponse(AgencyDetailBean bean) {
                // Without data the content stays hidden, so no earlier row's text shows.
                if (bean == null || bean.data == null) {
                    viewHolder.mEmptyView.showLoading(false);
                    return;
                }
                mDetailBeans.put(id, bean);
                // The holder may have been recycled for another row while the request ran.
                // Comparing the id it now shows with the requested id keeps one agency's detail
                // out of another agency's row, while the cache still holds it for the next
                // expansion.
                AgencyBean shown = (AgencyBean) getItem(viewHolder.getAdapterPosition());
                if (shown == null || shown.getId() != id) {
                    return;
                }
                viewHolder.mContentLayout.setVisibility(View.VISIBLE);
                viewHolder.mEmptyView.setVisibility(View.GONE);
                bindData(viewHolder, bean);
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError volleyError) {
                viewHolder.mEmptyView.setDesc(volleyError.getMessage());
            }
        });
    }

    private void bindData(ViewHolder viewHolder, AgencyDetailBean bean) {
        // Leaves the views unchanged when there is no data, so a response can be passed in
        // unchecked.
        if ((null == bean) || (null == bean.data)) {
            return;
        }

        AgencyDetailBean.Data data = bean.data;
        // Each resource string is a format with one placeholder that receives the matching field.
        viewHolder.mCityView.setText(context.getString(R.string.agency_list_city, data.getCity()));
        viewHolder.mAreaView.setText(context.getString(R.string.agency_list_area, data.getRegion()));

        String notsigned = context.getString(R.string.not_signed);
        // Only a status of exactly "1" reads as signed; any other value, including null, keeps the
        // not-signed text, and the constant-first equals cannot throw on null.
        if ("1".equals(data.getStatus())) {
            notsigned = context.getString(R.string.signed);
        }
        viewHolder.mSignStateView.setText(context.getString(R.string.agency_list_sign_state, notsigned));

        viewHolder.mChannelBeeView.setText(context.getString(R.string.agency_list_channel_bee, data.getChannel()));
        viewHolder.mStoreChiefView.setText(context.getString(R.string.agency_list_store_chief, data.getInCharge()));
        viewHolder.mContactView.setText(context.getString(R.string.agency_list_contact, data.getContact()));
        viewHolder.mCompanyView.setText(context.getString(R.string.agency_list_company, data.getAgentName()));
        viewHolder.mStoreNameView.setText(context.getString(R.string.agency_list_store_name, data.getShopName()));
        viewHolder.mStoreAddressView.setText(context.getString(R.string.agency_list_store_address, data.getAddress()));
    }

    private void setArrow(TextView tv, int resId) {
        // setCompoundDrawables draws a drawable within its own bounds, so the bounds are set to
        // the intrinsic size first; without this the arrow would have empty bounds and not show.
        // The arrow goes in the right-hand slot and replaces any earlier one.
        Drawable drawable = context.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tv.setCompoundDrawables(null, null, drawable, null);
    }

    /**
     * Holds the row's views; the constructor fills every annotated field through
     * ButterKnife.inject, so the fields can be used as soon as the holder exists.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.title_tv)
        TextView mTitleView;
        @InjectView(R.id.content_layout)
        ViewGroup mContentLayout;
        @InjectView(R.id.empty_view)
        EmptyView mEmptyView;
        @InjectView(R.id.detail_layout)
        FrameLayout mDetailLayout;
        @InjectView(R.id.city_tv)
        TextView mCityView;
        @InjectView(R.id.area_tv)
        TextView mAreaView;
        @InjectView(R.id.sign_state_tv)
        TextView mSignStateView;
        @InjectView(R.id.channel_bee_tv)
        TextView mChannelBeeView;
        @InjectView(R.id.contact_tv)
        TextView mContactView;
        @InjectView(R.id.store_chief_tv)
        TextView mStoreChiefView;
        @InjectView(R.id.company_tv)
        TextView mCompanyView;
        @InjectView(R.id.store_name_tv)
        TextView mStoreNameView;
        @InjectView(R.id.store_address_tv)
        TextView mStoreAddressView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
