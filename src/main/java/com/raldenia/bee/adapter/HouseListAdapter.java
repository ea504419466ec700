/*
 * Shows a list of houses in which at most one row at a time expands to show that house's details.
 * A click on a title stores the clicked position and redraws the list, and each bind then opens or
 * closes its row by comparing its position with the stored one. An open row uses a detail already
 * cached by house id, or shows loading and fetches the detail over the network. The fetched detail
 * goes into the cache first and fills the row only while the row still shows that house.
 */
package com.raldenia.bee.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.raldenia.bee.api.HouseDetailApi;
import com.raldenia.bee.bean.HouseBean;
import com.raldenia.bee.bean.HouseDetailBean;
import com.raldenia.bee.ui.tools.HouseDetailActivity;
import com.raldenia.bee.widget.EmptyView;
import com.raldenia.common.adapter.SwipeRefreshAdapter;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;

public class HouseListAdapter extends SwipeRefreshAdapter {

    /**
     * Position of the one expanded row, or -1 when every row is collapsed; each bind reads it and
     * title clicks change it.
     */
    private int mOpenPosition = -1;

    /**
     * Details keyed by house id. A row shows its content at once only when an entry exists here;
     * otherwise it shows loading and requests the detail.
     */
    private SparseArray<HouseDetailBean> mDetailBeans = new SparseArray<HouseDetailBean>();

    /**
     * Returns null when no detail is cached for the id, which makes showItemDetail start a
     * request.
     */
    private HouseDetailBean getDetailItem(int id) {
        return mDetailBeans.get(id);
    }

    public HouseListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup viewGroup, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.house_list_item, viewGroup, false);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder2(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // The cast assumes every item in this adapter is a HouseBean.
        final HouseBean bean = (HouseBean) getItem(position);
        viewHolder.mTitleView.setText(bean.getBuildingName());
        viewHolder.mTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the open row: with row 3 open, clicking row 3 sets -1 and closes it,
                // while clicking row 5 sets 5, which opens row 5 and closes row 3 on the redraw.
                mOpenPosition = mOpenPosition == position ? -1 : position;
                // A full redraw is needed so that the row which was open rebinds and collapses,
                // not only the clicked one.
                notifyDataSetChanged();
            }
        });

        // Runs on every bind, so a recycled holder is reset to open or closed for its new
        // position.
        showItemDetail(viewHolder, mOpenPosition == position, position, bean.getId());

    }

    private void showItemDetail(final ViewHolder viewHolder, boolean isShowDetail, final int position, int id) {
        if (isShowDetail) {
            viewHolder.mDetailLayout.setVisibility(View.VISIBLE);
            // The title's right-hand arrow points up while the row is open and down while it is
            // closed.
            setArrow(viewHolder.mTitleView, R.drawable.icon_up_arrow);

            HouseDetailBean detailBean = getDetailItem(id);

            // Nothing stored for this house yet: hide the content, show loading and request the
            // detail by house id.
            if (detailBean == null) {
                viewHolder.mContentLayout.setVisibility(View.GONE);
                viewHolder.mEmptyView.showLoading(true);
                loadDetail(id, viewHolder);
            } else {
                viewHolder.mContentLayout.setVisibility(View.VISIBLE);
                viewHolder.mEmptyView.setVisibility(View.GONE);
                bindData(viewHolder, detailBean);
            }
        } else {
            // Closing only hides the detail layout; the cached detail stays, so reopening binds it
            // at once without a request.
            viewHolder.mDetailLayout.setVisibility(View.GONE);
            setArrow(viewHolder.mTitleView, R.drawable.icon_down_arrow);
        }
    }

    /**
     * Both callbacks update the holder passed in. A detail with data is stored first, and fills
     * the holder only while it still shows this house. On failure the loading view shows the
     * error message and the content stays hidden.
     */
    private void loadDetail(final int id, final ViewHolder viewHolder) {
        HttpClient httpClient = HttpClient.newInstance(context);
        HouseDetailApi api = new HouseDetailApi();
        api.setId(id);
        httpClient.request(api, new BeanRequest.SuccessListener<HouseDetailBean>() {
            @Override
            public void onResponse(HouseDetailBean baseBean) {
                // Without data the content stays hidden, so no earlier row's text shows.
                if (baseBean == null || baseBean.data == null) {
                    viewHolder.mEmptyView.showLoading(false);
                    return;
                }
                // Caching comes before the position check, so a result that arrives after the
                // holder has moved on still serves the next opening of this house.
                mDetailBeans.put(id, baseBean);
                // A holder can be rebound to another house while the request is in flight, so its
                // current item's id is compared with the requested id before its views are
                // touched.
                HouseBean shown = (HouseBean) getItem(viewHolder.getAdapterPosition());
                if (shown == null || shown.getId() != id) {
                    return;
                }
                viewHolder.mContentLayout.setVisibility(View.VISIBLE);
                viewHolder.mEmptyView.setVisibility(View.GONE);
                bindData(viewHolder, baseBean);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Leaves the content hidden and puts the error's message text into the empty view.
                viewHolder.mEmptyView.setDesc(error.getMessage());
            }
        });
    }

    /**
     * Fills the seven detail text views; each view's text is a format string from resources with
     * one field of the detail inserted.
     */
    private void bindData(ViewHolder viewHolder, HouseDetailBean detailBean) {
        if (detailBean == null || detailBean.data == null) {
            return;
        }
        HouseDetailBean.Data data = detailBean.data;
        viewHolder.mCityView.setText(context.getString(R.string.agency_list_city, data.getCity()));
        viewHolder.mAreaView.setText(context.getString(R.string.agency_list_area, data.getRegion()));
        viewHolder.mHouseAddressView.setText(context.getString(R.string.house_list_store_address, data.getAddress()));
        viewHolder.mDevelopersView.setText(context.getString(R.string.house_list_developers, data.getDevelopByCompany()));
        viewHolder.mAveragePriceView.setText(context.getString(R.string.house_list_average_price, data.getAveragePrice()));
        // The house type field is a comma-separated list of codes, which getHouseType turns into
        // descriptions before formatting.
        viewHolder.mHouseTypeView.setText(context.getString(R.string.house_list_house_type, getHouseType(data.getHouseType())));
        viewHolder.mHouseTelView.setText(context.getString(R.string.house_list_house_tel, data.getContact()));
    }

    /**
     * Turns a comma-separated list of type codes into their descriptions joined by commas. Codes
     * that HouseType.valueByType does not resolve are skipped, so with "a,b" where only "a"
     * resolves, the result is just a's description. Empty or null input gives an empty string.
     */
    private String getHouseType(String typeStr) {
        StringBuffer sb = new StringBuffer();
        if (TextUtils.isEmpty(typeStr)) {
            return sb.toString();
        }

        String[] types = typeStr.split(",");
        if (types == null) {
            return sb.toString();
        }
        for (String type : types) {
            HouseDetailActivity.HouseType houseType = HouseDetailActivity.HouseType.valueByType(type);
            if (houseType != null) {
                sb.append(houseType.mDesc).append(",");
            }
        }
        // Removes the trailing comma appended after the last description; when no code resolved,
        // the buffer is empty and nothing is removed.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    private void setArrow(TextView textView, int drawableId) {
        Drawable drawableRight = context.getResources().getDrawable(drawableId);
        // setCompoundDrawables draws a drawable only inside its bounds, so they are set to the
        // drawable's own size before it is attached.
        drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
        textView.setCompoundDrawables(null, null, drawableRight, null);
    }

    /**
     * Holds one row's views; the ViewInjector fills the fields when the holder is built.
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

        @InjectView(R.id.house_adrress_tv)
        TextView mHouseAddressView;

        @InjectView(R.id.developers_tv)
        TextView mDevelopersView;

        @InjectView(R.id.average_price_tv)
        TextView mAveragePriceView;

        @InjectView(R.id.house_type_tv)
        TextView mHouseTypeView;

        @InjectView(R.id.house_tel_tv)
        TextView mHouseTelView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
