/*
 * Lists areas as one name per row and passes the tapped AreaBean to a callback given at
 * construction. The list can be filled from an AreaListBean, and a null list bean is replaced with
 * a new empty one before its list is passed on. setGpsAddress stores a city and a type on the
 * adapter.
 */
package com.raldenia.bee.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.raldenia.bee.R;
import com.raldenia.bee.bean.AreaBean;
import com.raldenia.bee.bean.AreaListBean;
import com.raldenia.common.adapter.SwipeRefreshAdapter;
import com.raldenia.common.utils.StringUtils;

public class RegAreaListAdapter extends SwipeRefreshAdapter<AreaBean> {
    private int type = 0;
    /**
     * Holds the same context that is passed to the base constructor.
     */
    private Context context;
    private RegAreaItemClick regAreaItemClick;
    private String gpsCity;

    public RegAreaListAdapter(Context context, RegAreaItemClick regAreaItemClick) {
        super(context);
        this.context = context;
        this.regAreaItemClick = regAreaItemClick;
    }

    /**
     * Sets both values in one call.
     */
    public void setGpsAddress(String city, int type) {
        this.gpsCity = city;
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup viewGroup, int viewType) {
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.reg_area_fragment_item, viewGroup, false);
        return new ViewHolder(convertView);

    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder holder, final int pos) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final AreaBean bean = getItem(pos);
        viewHolder.mAreaTv.setText(bean.getName());

        // The click listener is set only when StringUtils.isEmpty is false for the callback, so a
        // row bound without one gets no new listener.
        if (!StringUtils.isEmpty(regAreaItemClick)) {
            viewHolder.mAreaTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hands the bean captured at bind time to the callback, so a recycled row
                    // reports the area it now shows.
                    regAreaItemClick.selectArea(bean);
                }
            });
        }
    }

    /**
     * A null argument becomes a new AreaListBean, so the call never dereferences null, and
     * whatever list that empty bean returns is passed to the base setData.
     */
    public void setData(AreaListBean listBean) {
        if (listBean == null) {
            listBean = new AreaListBean();
        }

        setData(listBean.getDataList());
    }

    /**
     * Receives the area a user tapped; set at construction and never replaced.
     */
    public interface RegAreaItemClick {
        void selectArea(AreaBean areaBean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.area_tv)
        TextView mAreaTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
