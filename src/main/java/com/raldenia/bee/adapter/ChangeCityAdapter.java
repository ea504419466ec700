/*
 * Lists city names and reports the tapped city to a callback supplied by the caller. Rows are
 * filled from CityListBean.CityBean items held by the typed superclass. Each bind sets the name
 * and, when the callback passes the StringUtils.isEmpty check, adds a click listener on the name
 * that hands the row's CityBean to selectCity. setData takes a whole CityListBean and passes on
 * its data list.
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
import com.raldenia.bee.bean.CityListBean;
import com.raldenia.common.adapter.SwipeRefreshAdapter;
import com.raldenia.common.utils.StringUtils;

public class ChangeCityAdapter extends SwipeRefreshAdapter<CityListBean.CityBean> {

    private Context context;
    private ChangeCityItemClick changeCityItemClick;

    public ChangeCityAdapter(Context context, ChangeCityItemClick changeCityItemClick) {
        super(context);
        this.context = context;
        this.changeCityItemClick = changeCityItemClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and without attaching, because RecyclerView adds the
        // row view itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.change_city_item, parent, false));
    }

    @Override
    public void onBindViewHolder2(RecyclerView.ViewHolder vh, int position) {
        ViewHolder holder = (ViewHolder) vh;
        final CityListBean.CityBean cityBean = getItem(position);
        holder.mCityName.setText(cityBean.getCityName());
        if (!StringUtils.isEmpty(changeCityItemClick)) {
            holder.mCityName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeCityItemClick.selectCity(cityBean);
                }
            });
        }
    }

    /**
     * Implemented by the caller passed to the constructor; selectCity receives the bean of the
     * tapped row.
     */
    public interface ChangeCityItemClick {
        void selectCity(CityListBean.CityBean cityBean);
    }

    public void setData(CityListBean cityListBean) {
        // A null argument is replaced by a new CityListBean so getDataList() is not called on
        // null, and the superclass's list setData receives whatever list that bean returns.
        CityListBean data = null == cityListBean ? new CityListBean() : cityListBean;
        setData(data.getDataList());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.city_name)
        TextView mCityName;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

}
