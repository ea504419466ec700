/*
 * Shows houses on a 2D map with a numbered marker for each, and fills a list with the houses whose
 * markers are currently on screen. Picking a city and area in CityAreaView clears the map, reloads
 * houses through HouseListApi with those filters, and moves the camera to the area's center, using
 * cached district data or an asynchronous district search. Each successful load replaces every
 * marker, and each finished camera move rebuilds the list from the visible markers. The fragment
 * also acts as the map's location source: the map calls activate and deactivate, and location
 * fixes are passed to the map and saved in AppConfig. The map and its location updates follow the
 * fragment's lifecycle through onCreateView, onResume, onPause and onDestroyView.
 */
package com.raldenia.bee.ui.tools;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.raldenia.bee.R;
import com.raldenia.bee.adapter.HouseMapListAdapter;
import com.raldenia.bee.api.HouseListApi;
import com.raldenia.bee.bean.BeeListBean;
import com.raldenia.bee.bean.HouseBean;
import com.raldenia.bee.helper.AppConfig;
import com.raldenia.bee.widget.CityAreaView;
import com.raldenia.common.app.RaldeniaFragment;
import com.raldenia.common.helper.SwipeRefreshController;
import com.raldenia.common.utils.L;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HouseMapFragment extends RaldeniaFragment implements AMapLocationListener, LocationSource
{

    private HouseListApi mApi;

    @InjectView(R.id.city_area_view)
    CityAreaView mCityAreaView;

    @InjectView(R.id.swipeRefreshLayout)
    SmartSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Loads pages from mApi into mAdapter and reports each response to onSuccessResponse.
     */
    private SwipeRefreshController<BeeListBean<HouseBean>> mController;

    private HouseMapListAdapter mAdapter;

    @InjectView(R.id.map)
    MapView mMapView;

    /**
     * Null before the first view is created and after onDestroyView; initMap only sets it up while
     * it is null.
     */
    private AMap aMap;

    /**
     * Set by activate and cleared by deactivate, so location fixes reach the map only while the
     * map has location active.
     */
    private OnLocationChangedListener mListener;

    private LocationManagerProxy mAMapLocationManager;


    /**
     * Caches sub-districts keyed by city name, filled by the district search and read by
     * getReginLatLng.
     */
    private Map<String, List<DistrictItem>> mSubDistrictMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.map_manager_fragment, container, false);
        // Views must be injected before initData, which uses mSwipeRefreshLayout and
        // mCityAreaView, and before the map view receives its lifecycle calls.
        ButterKnife.inject(this, view);
        // The map view gets onCreate before initMap asks it for its map.
        mMapView.onCreate(savedInstanceState);
        initData();
        initMap();
        return view;
    }

    private void initMap()
    {
        if (aMap == null)
        {
            aMap = mMapView.getMap();
            setUpMap();
        }
    }

    private void setUpMap()
    {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.anchor(0.5f, 0.2f);//设置定位蓝点的Anchor
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);//设置定位蓝点精度圆圈的填充颜色

        // The accuracy circle is fully transparent, so only the location icon shows.
        aMap.setMyLocationStyle(myLocationStyle);
        // With this fragment as location source, enabling my-location makes the map call activate;
        // the built-in button is off because the layout's my_location view moves the camera
        // instead.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 可触发定位并显示当前位置
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setLogoPosition(1);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14.0f));

        // Starts at zoom 14, centered on the last saved location if there is one; otherwise the
        // map's default center is kept.
        LatLng latLng = AppConfig.getAppConfig(getActivity()).getMyLocation();
        if (latLng != null)
        {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        }

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener()
        {
            @Override
            public void onCameraChange(CameraPosition cameraPosition)
            {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition)
            {
                // The list is rebuilt after every finished camera move, so it always follows what
                // is on screen.
                showListInMap();
            }
        });

    }

    private void showListInMap()
    {
        // If the map throws while listing markers, the list stays null and the adapter keeps its
        // old data.
        List<Marker> markerList = null;
        try
        {
            markerList = aMap.getMapScreenMarkers();
        }
        catch (Exception e)
        {
            e.printStackTrace();

        }

        if (markerList != null)
        {
            List<HouseBean> houseBeanList = new ArrayList<>();
            // Only markers carrying a HouseBean become rows; with three markers on screen of which
            // one has no HouseBean, the list shows two houses.
            for (Marker marker : markerList)
            {
                if (marker != null && marker.getObject() instanceof HouseBean)
                {
                    houseBeanList.add((HouseBean) marker.getObject());
                }
            }

            mAdapter.setData(houseBeanList);
            mAdapter.notifyDataSetChanged();
        }
    }


    private void initData()
    {
        mAdapter = new HouseMapListAdapter(getActivity());

        mApi = new HouseListApi();
        // A page size of 10000 lets the first page carry up to that many houses; this class only
        // ever calls loadFirstPage.
        mApi.setPageSize(10000);

        mSwipeRefreshLayout.setAdapter(mAdapter);
        mController = new SwipeRefreshController<BeeListBean<HouseBean>>(getActivity(), mSwipeRefreshLayout, mApi, mAdapter)
        {
            @Override
            public boolean onSuccessResponse(BeeListBean<HouseBean> data)
            {
                boolean isSuccess = false;
                // Skipped once the map has gone with the view.
                if (mAdapter != null && data != null && aMap != null)
                {
                    // addMarkersToMap clears the map first, so each response replaces all markers
                    // rather than adding to them.
                    addMarkersToMap(data.getDataList());
                    showListInMap();
                    isSuccess = true;
                }
                return isSuccess;
            }
        };
        mSwipeRefreshLayout.initWithLinearLayout();
        mAdapter.notifyDataSetChanged();

        mCityAreaView.setOnCityAreaSelectListner(new CityAreaView.OnCityAreaSelectListner()
        {
            @Override
            public void select(String city, String area)
            {
                L.d("xs", "city=" + city + ",area=" + area);

                // Old markers go at once, before the new load for the chosen city and area
                // returns.
                aMap.clear();

                mApi.setCity(city);
                mApi.setRegion(area);
                mController.loadFirstPage();

                // The API gets the plain city name; only the district lookup gets the name with
                // the suffix added.
                if ("上海市".equals(city))
                {
                    city = city + "市辖区";
                }

                searchDistrict(city, area);
            }
        });

    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // The map goes with its view; the next view's initMap sets up that view's own map.
        mMapView.onDestroy();
        // onResume, onPause and onSaveInstanceState forward to mMapView, so they expect a view to
        // exist.
        aMap = null;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if (mMapView != null)
        {
            mMapView.onDestroy();
        }

        if (aMap != null)
        {
            // Removes the map's callbacks into this fragment when the map is still held.
            aMap.clear();
            aMap.setOnCameraChangeListener(null);
            aMap.setLocationSource(null);
        }

        aMap = null;
        mMapView = null;

        // Clears the injected view fields after the map references are dropped.
        ButterKnife.reset(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        mMapView.onResume();
        // The map calls activate() again, restarting the updates that onPause stopped.
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        mMapView.onPause();
        // Stops and destroys the location manager while the fragment is not in front.
        deactivate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener)
    {
        mListener = onLocationChangedListener;
        // Only the first activate creates the manager; later calls while it exists just replace
        // the listener.
        if (mAMapLocationManager == null)
        {
            mAMapLocationManager = LocationManagerProxy.getInstance(getActivity());
            // 定位provider，最短间隔2000毫秒，距离间隔10米，定位监听者
            mAMapLocationManager.requestLocationData(
                    "lbs", 2000, 10, this);
        }
    }

    @Override
    public void deactivate()
    {
        mListener = null;
        if (mAMapLocationManager != null)
        {
            mAMapLocationManager.removeUpdates(this);
            mAMapLocationManager.destroy();
        }
        // Nulling the manager lets the next activate create and register a fresh one.
        mAMapLocationManager = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation)
    {
        if (mListener != null && amapLocation != null)
        {
            mListener.onLocationChanged(amapLocation);// 显示系统小蓝点

            // Saving each fix lets setUpMap center the map on it the next time a map is created.
            AppConfig.getAppConfig(getActivity()).setMyLocation(amapLocation);
        }
    }

    @Override
    public void onLocationChanged(Location location)
    {

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras)
    {

    }

    @Override
    public void onProviderEnabled(String provider)
    {

    }

    @Override
    public void onProviderDisabled(String provider)
    {

    }

    @OnClick(R.id.my_location)
    public void myLocation()
    {
        // The map has no location before its first fix, in which case the tap does nothing.
        Location location = aMap.getMyLocation();
        if (location != null)
        {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
        }

    }

    /**
     * 在地图上添加marker
     */
    private void addMarkersToMap(List<HouseBean> houseBeanList)
    {
        aMap.clear();

        if (houseBeanList != null)
        {
            // Labels follow list index, not the count of drawn markers: for [a, null, b] the
            // markers read 1 and 3, and b gets position 3.
            for (int i = 0; i < houseBeanList.size(); i++)
            {
                HouseBean houseBean = houseBeanList.get(i);
                if (houseBean != null)
                {
                    // The position stored on the bean matches the number drawn on its marker, so
                    // the list can show the same number.
                    houseBean.setPosition(i + 1);
                    TextView textView = (TextView) View.inflate(getActivity(), R.layout.map_marker, null);
                    textView.setText("" + (i + 1));
                    LatLng latLng = new LatLng(houseBean.getLatitude(), houseBean.getLongitude());

                    Marker marker = aMap.addMarker(new MarkerOptions()
                            .anchor(0.5f, 0.5f)
                            .icon(BitmapDescriptorFactory.fromView(textView))
                            .position(latLng)
                            .title(houseBean.getBuildingName())
                            .draggable(true));

                    // Attaching the bean lets showListInMap map visible markers back to houses.
                    marker.setObject(houseBean);
                }
            }
        }
    }

    private void searchDistrict(final String city, final String area)
    {
        // The cached lookup is tried first; a search runs only when no center is known for this
        // city and area.
        boolean canJumpToMap = jumpToAreaMap(city, area);
        if (!canJumpToMap)
        {
            //如果没有存 区的地址 信息，查询 地区的坐标
            DistrictSearch districtSearch = new DistrictSearch(getActivity());
            districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener()
            {
                @Override
                public void onDistrictSearched(DistrictResult districtResult)
                {
                    if (districtResult != null)
                    {
                        // A result with a nonzero error code caches nothing, but the jump below is
                        // still tried against earlier cached data.
                        if (districtResult.getAMapException().getErrorCode() == 0) //返回正确
                        {
                            List<DistrictItem> districtList = districtResult.getDistrict();

                            for (int i = 0; i < districtList.size(); i++)
                            {
                                DistrictItem district = districtList.get(i);

                                // The key is the same for every returned district, so when several
                                // come back the last one's sub-districts are cached.
                                mSubDistrictMap.put(city, district.getSubDistrict());
                            }
                        }

                        // Second and last attempt; if the area is still not found, the camera
                        // stays where it is.
                        jumpToAreaMap(city, area);
                    }

                }
            });


            // Searches by the city name at the city level; the result arrives in the listener
            // above.
            DistrictSearchQuery query = new DistrictSearchQuery(city, "city", 0);
            districtSearch.setQuery(query);
            districtSearch.searchDistrictAnsy();
        }
    }

    private boolean jumpToAreaMap(String city, String area)
    {
        LatLonPoint reginLatLng = getReginLatLng(city, area);
        boolean canJump = false;
        // Returns true only when a center was found and the camera move was started.
        if (reginLatLng != null)
        {
            L.d("xs", "jumpToAreaMap=" + reginLatLng);
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(reginLatLng.getLatitude(), reginLatLng.getLongitude())));
            canJump = true;
        }
        return canJump;
    }

    private LatLonPoint getReginLatLng(String city, String regin)
    {
        List<DistrictItem> districtItemList = mSubDistrictMap.get(city);

        if (districtItemList == null)
        {
            // Falls back to the key with the suffix, which is how the district search cached the
            // name used in select.
            districtItemList = mSubDistrictMap.get(city + "市辖区");
        }

        if (districtItemList != null)
        {
            for (DistrictItem district : districtItemList)
            {
                // Matching is by substring, so an area named "X" also matches a district named "X
                // New District"; the first match in list order wins.
                if (district.getName().contains(regin))
                {
                    return district.getCenter();
                }
            }
        }

        return null;
    }
}
