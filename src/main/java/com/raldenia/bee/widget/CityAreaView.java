/*
 * A two-part picker that shows city and area labels, and one full-screen popup list serves both
 * choices. On inflation it binds its views and fetches the city list. Choosing a city stores it,
 * resets the area and fetches that city's areas. Choosing an area reports the stored city and the
 * area to the registered listener. mShowPopup records which list is open, so the dismiss handler
 * turns the right arrow back down. Neither list opens until its adapter has been built from a
 * network response.
 */
package com.raldenia.bee.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.raldenia.bee.R;
import com.raldenia.bee.api.AddressListApi;
import com.raldenia.bee.api.CityListApi;
import com.raldenia.bee.bean.AreaBean;
import com.raldenia.bee.bean.AreaListBean;
import com.raldenia.bee.bean.CityListBean;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;

import java.util.List;

public class CityAreaView extends LinearLayout {

    /**
     * These two values are both the mShowPopup states and the tags on list rows; onItemClick reads
     * the tag to tell a city row from an area row.
     */
    private static String SELECT_CITY = "select_city";
    private static String SELECT_AREA = "select_area";

    /**
     * mCity and mArea hold the last chosen names, and they stay empty until a choice is made; a
     * new city empties mArea again.
     */
    private String mCity = "";
    private String mArea = "";
    /**
     * Set to the open list's value when a popup opens, and to empty once it is dismissed.
     */
    private String mShowPopup = SELECT_CITY;

    @InjectView(R.id.city_tv)TextView mCityView;
    @InjectView(R.id.area_tv) TextView mAreaView;

    /**
     * Both adapters stay null until their request returns a list, and the show methods return
     * early while they are null.
     */
    private BaseAdapter mCityAdpater;
    private BaseAdapter mAreaAdpater;
    /**
     * One popup and list view serve both lists, and the list view's adapter is swapped on each
     * open.
     */
    private PopupWindow mPopupwindow;
    private ListView mListView;
    private OnCityAreaSelectListner mCityAreaSelectListner;
    public interface OnCityAreaSelectListner {
        /**
         * Called only after an area is picked, with the city chosen before it; choosing a city
         * alone does not call it.
         */
        void select(String city, String area);
    }

    public CityAreaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to happen here, after inflation, because the child views exist only now, and
        // every later use of mCityView and mAreaView depends on it.
        ButterKnife.inject(this, this);

        CityListApi api = new CityListApi();
        HttpClient httpClient = HttpClient.newInstance(getContext());
        httpClient.request(api, new BeanRequest.SuccessListener<CityListBean>() {
            @Override
            public void onResponse(CityListBean response) {
                // Only a non-null response with a list creates the adapter; otherwise the city row
                // stays inert when tapped.
                if (response != null && response.getDataList() != null) {
                    mCityAdpater = new CityItemAdapter(response.getDataList());
                    mCityAdpater.notifyDataSetChanged();
                }
            }
        },null);
    }

    private void loadAreaData(String city) {
        AddressListApi api = new AddressListApi();
        // The chosen city's name is the query for its areas.
        api.setName(city);
        api.setRequestType(1);
        HttpClient httpClient = HttpClient.newInstance(getContext());
        httpClient.request(api, new BeanRequest.SuccessListener<AreaListBean>() {
            @Override
            public void onResponse(AreaListBean response) {
                if (response != null && response.getDataList() != null) {
                    mAreaAdpater = new AreaItemAdapter(response.getDataList());
                    mAreaAdpater.notifyDataSetChanged();
                }
            }
        }, null);
    }

    /**
     * Built lazily on the first open of either list; it also assigns mListView, which the show
     * methods use straight after this returns.
     */
    private PopupWindow initPopupWindow() {
        View container = View.inflate(getContext(), R.layout.popup_full_screen,null);
        mListView = (ListView)container.findViewById(R.id.list_view);
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        final PopupWindow popupWindow = new PopupWindow(container,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // A focusable popup takes key input, so the back key closes it.
        popupWindow.setFocusable(true);
        container.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Any touch that reaches the container dismisses the popup; returning false lets
                // the touch carry on.
                if (popupWindow!=null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The tag was set by the adapter that built the row, so it tells which list was
                // open.
                Object tag = view.getTag();
                String selectContent = "";
                if (view instanceof TextView) {
                    selectContent = ((TextView) view).getText().toString();
                }
                if (SELECT_CITY.equalsIgnoreCase(tag.toString())) {
                    //选中城市
                    mCityView.setText(selectContent);
                    mCity = selectContent;
                    //切换城市，加载相应的区县选项
                    // The previous city's areas are dropped; the area list opens again once this
                    // city's have arrived.
                    mAreaAdpater = null;
                    loadAreaData(mCity);
                    // Clears the old area and restores the placeholder label so an area of the
                    // previous city is not shown with the new one.
                    mArea = "";
                    mAreaView.setText(R.string.area);
                }else {
                    //选中区县
                    mArea = selectContent;
                    mAreaView.setText(mArea);
                    if (mCityAreaSelectListner != null){
                        mCityAreaSelectListner.select(mCity, mArea);
                    }
                }

                // Dismissing runs the dismiss listener below, which puts the arrow back down for
                // the list that was open.
                if (mPopupwindow != null && mPopupwindow.isShowing()) {
                    mPopupwindow.dismiss();
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // mShowPopup picks which label gets its down arrow back; it is then emptied, so a
                // second dismiss changes nothing.
                if (SELECT_CITY.equalsIgnoreCase(mShowPopup)) {
                    //城市选框关闭了
                    Drawable dr = getContext().getResources().getDrawable(R.drawable.icon_solid_arrow_down);
                    dr.setBounds(0, 0, dr.getIntrinsicWidth(),
                            dr.getIntrinsicHeight());
                    mCityView.setCompoundDrawables(null, null, dr, null);
                }else if (SELECT_AREA.equalsIgnoreCase(mShowPopup)){
                    //区县选框关闭了
                    Drawable dr = getContext().getResources().getDrawable(R.drawable.icon_solid_arrow_down);
                    dr.setBounds(0, 0, dr.getIntrinsicWidth(),
                            dr.getIntrinsicHeight());
                    mAreaView.setCompoundDrawables(null, null, dr, null);
                }
                mShowPopup = "";
            }
        });
        return popupWindow;
    }

    @OnClick(R.id.city_layout)
    public void showCityPopup() {
        if (mCityAdpater == null){
            return;
        }

        // The first list to open builds the popup; later opens reuse it.
        if (mPopupwindow == null) {
            mPopupwindow = initPopupWindow();
        }
        mListView.setAdapter(mCityAdpater);
        mCityAdpater.notifyDataSetChanged();
        // If the popup is already showing, only the list content changes.
        if (!mPopupwindow.isShowing()) {
            setFocusable(true);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            mPopupwindow.setBackgroundDrawable(dw);
            // Anchored below this whole view rather than below the tapped row, so both lists drop
            // from the same place.
            mPopupwindow.showAsDropDown(this);
        }

        Drawable dr = getContext().getResources().getDrawable(R.drawable.icon_solid_arrow_up);
        dr.setBounds(0, 0, dr.getIntrinsicWidth(),
                dr.getIntrinsicHeight());
        mCityView.setCompoundDrawables(null, null, dr, null);

        // Recorded so the dismiss handler restores the city label's arrow.
        mShowPopup = SELECT_CITY;
    }

    @OnClick(R.id.area_layout)
    public void showAreaPopup() {
        // Stays closed until a city is chosen and its areas have loaded.
        if (mAreaAdpater == null) {
            return;
        }

        if (mPopupwindow == null) {
            mPopupwindow = initPopupWindow();
        }
        mListView.setAdapter(mAreaAdpater);
        mAreaAdpater.notifyDataSetChanged();
        if (!mPopupwindow.isShowing()) {
            setFocusable(true);
            ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
            mPopupwindow.setBackgroundDrawable(dw);
            mPopupwindow.showAsDropDown(this);
        }

        // Recorded so the dismiss handler restores the area label's arrow.
        mShowPopup = SELECT_AREA;

        Drawable dr = getContext().getResources().getDrawable(R.drawable.icon_solid_arrow_up);
        dr.setBounds(0, 0, dr.getIntrinsicWidth(),
                dr.getIntrinsicHeight());
        mAreaView.setCompoundDrawables(null, null, dr, null);
    }

    /**
     * Replaces any earlier listener; passing null stops area reports.
     */
    public void setOnCityAreaSelectListner(OnCityAreaSelectListner l){
        mCityAreaSelectListner = l;
    }

    /**
     * Serves city rows, each tagged SELECT_CITY and showing the city name.
     */
    private class CityItemAdapter extends BaseAdapter{
        private List<CityListBean.CityBean> mCityList;

        CityItemAdapter(List<CityListBean.CityBean> cityList){
            mCityList = cityList;
        }

        @Override
        public int getCount() {
            return mCityList != null ? mCityList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null when the list is null or the position is at or past its size.
            return mCityList != null && mCityList.size() > position ? mCityList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The tag is set only when a row is inflated, and a reused row keeps the tag it
            // already had.
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.popup_item_view, null);
                convertView.setTag(SELECT_CITY);
            }

            CityListBean.CityBean data = (CityListBean.CityBean) getItem(position);
            // Text is set only when the row layout's root is a TextView, which is also how
            // onItemClick reads the chosen name back.
            if (convertView instanceof TextView) {
                ((TextView) convertView).setText(data.getCityName());
            }

            return convertView;
        }
    }

    /**
     * Works like CityItemAdapter but tags rows SELECT_AREA and shows area names.
     */
    private class AreaItemAdapter extends BaseAdapter{
        private List<AreaBean> mAreaList;

        AreaItemAdapter(List<AreaBean> areaList){
            mAreaList = areaList;
        }

        @Override
        public int getCount() {
            return mAreaList != null ? mAreaList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mAreaList != null && mAreaList.size() > position ? mAreaList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(getContext(), R.layout.popup_item_view, null);
                // Marks rows of this list so onItemClick takes the area branch.
                convertView.setTag(SELECT_AREA);
            }

            AreaBean data = (AreaBean) getItem(position);
            if (convertView instanceof TextView) {
                ((TextView) convertView).setText(data.getName());
            }

            return convertView;
        }
    }
}
