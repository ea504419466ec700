/*
 * Shows agencies on a 2D map, with a list that mirrors whichever markers are on screen. Picking a
 * city and area in CityAreaView clears the map and reloads the agency list through
 * SwipeRefreshController. It also moves the camera to the area's centre, running a district search
 * first when the city's sub-districts are not yet in mSubDistrictMap. Each successful load redraws
 * numbered markers that carry their AgencyBean, and each finished camera move rebuilds the list
 * from the visible markers. As the map's location source, the fragment passes each location fix to
 * the map and stores it in AppConfig, which places the camera on the next start.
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
import com.raldenia.bee.adapter.AgencyMapListAdapter;
import com.raldenia.bee.api.AgencyListApi;
import com.raldenia.bee.bean.AgencyBean;
import com.raldenia.bee.bean.BeeListBean;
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

public class AgencyMapFragment extends RaldeniaFragment implements AMapLocationListener, LocationSource {

    private AgencyListApi mApi;
    private SwipeRefreshController<BeeListBean<AgencyBean>> mController;
    private AgencyMapListAdapter mAdapter;

    @InjectView(R.id.map)
    MapView mMapView;

    @InjectView(R.id.swipeRefreshLayout)
    SmartSwipeRefreshLayout mSwipeRefreshLayout;

    @InjectView(R.id.city_area_view)
    CityAreaView mCityAreaView;

    private AMap aMap;

    private LocationSource.OnLocationChangedListener mListener;

    private LocationManagerProxy mAMapLocationManager;

    /**
     * Maps a city name, exactly as it was searched (so possibly with the 市辖区 suffix), to its
     * sub-districts. It is filled only by successful district searches and never cleared, so a
     * city is searched again only until one search succeeds.
     */
    private Map<String, List<DistrictItem>> mSubDistrictMap = new HashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.map_manager_fragment, container, false);
        ButterKnife.inject(this, view);
        // The map view's lifecycle must be forwarded before initMap asks it for its map.
        mMapView.onCreate(savedInstanceState);

        // initData runs first because the camera listener registered in setUpMap calls
        // showListInMap, which uses mAdapter.
        initData();
        initMap();
        return view;
    }

    private void initMap() {
        // aMap is null on first creation and again after onDestroyView, so each new view sets up
        // its own map exactly once.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();
        }
    }

    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.anchor(0.5f, 0.2f);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setLogoPosition(1);
        // The camera zooms to level 14, then centres on the last stored fix if there is one;
        // otherwise it stays at the map's starting point.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(14));
        LatLng latLng = AppConfig.getAppConfig(getActivity()).getMyLocation();
        if (latLng != null) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        }
        // Every pan or zoom that finishes refills the list with the agencies now on screen.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                showListInMap();
            }

            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }
        });
    }

    private void initData() {
        mAdapter = new AgencyMapListAdapter(getActivity());
        mApi = new AgencyListApi();
        // Each response replaces all markers, so the map shows only the latest page's agencies; a
        // page size of 10000 lets one page hold the whole result.
        mApi.setPageSize(10000);
        mSwipeRefreshLayout.setAdapter(mAdapter);

        mController = new SwipeRefreshController<BeeListBean<AgencyBean>>(getActivity(), mSwipeRefreshLayout, mApi,
                mAdapter) {
            @Override
            public boolean onSuccessResponse(BeeListBean<AgencyBean> response) {
                // 加载成功后通过这个函数进行标记
                // Skipped once the map has gone with the view.
                if (mAdapter != null && response != null && aMap != null) {
                    addMarkersToMap(response.getDataList());
                    showListInMap();
                }
                return true;
            }
        };
        mSwipeRefreshLayout.initWithLinearLayout();
        mAdapter.notifyDataSetChanged();

        mCityAreaView.setOnCityAreaSelectListner(new CityAreaView.OnCityAreaSelectListner() {
            @Override
            public void select(String city, String area) {
                L.d("xs", "city=" + city + ",area=" + area);
                // The old area's markers are removed at once, before the new list arrives.
                aMap.clear();

                mApi.setCity(city);
                mApi.setRegion(area);
                mController.loadFirstPage();
                // The suffix is added after mApi has received the plain name, so only the district
                // search sees it. For example, "上海市" is searched as "上海市市辖区".
                if ("上海市".equals(city)) {
                    city += "市辖区";
                }
                searchDistrict(city, area);
            }
        });
    }


    /**
     * Collects the AgencyBean attached to each marker that the map reports on screen, skipping
     * markers without one. For example, if 30 markers are loaded and 5 are in view, the list shows
     * those 5. If the map throws, the list keeps its old contents.
     */
    private void showListInMap() {
        List<Marker> markerList = null;
        try {
            markerList = aMap.getMapScreenMarkers();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (markerList != null) {
            List<AgencyBean> filterList = new ArrayList<>();
            for (Marker marker : markerList) {
                if (marker != null && marker.getObject() instanceof AgencyBean) {
                    filterList.add((AgencyBean) marker.getObject());
                }
            }
            mAdapter.setData(filterList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The map goes with its view; the next view's initMap sets up that view's own map.
        mMapView.onDestroy();
        aMap = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mMapView != null) {
            mMapView.onDestroy();
        }

        if (aMap != null) {
            aMap.clear();
            aMap.setOnCameraChangeListener(null);
            aMap.setLocationSource(null);
        }
        aMap = null;

        mMapView = null;

        ButterKnife.reset(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
        // The map calls activate() again, restarting the updates that onPause stopped.
        aMap.setMyLocationEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        // Clears the listener and destroys the manager. Because the manager is then null, activate
        // builds a fresh one on resume.
        deactivate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // Only the first activate after a deactivate starts location requests; later calls just
        // swap the listener.
        if (mAMapLocationManager == null) {
            mAMapLocationManager = LocationManagerProxy.getInstance(getActivity());
            // 间隔2000ms、距离10米请求定位
            mAMapLocationManager.requestLocationData(
                    "lbs", 2000, 10, this);
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mAMapLocationManager != null) {
            mAMapLocationManager.removeUpdates(this);
            mAMapLocationManager.destroy();
        }
        mAMapLocationManager = null;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are used only while the source is active. After deactivate, late fixes are neither
        // shown nor stored.
        if (mListener != null && amapLocation != null) {
            mListener.onLocationChanged(amapLocation);
            AppConfig.getAppConfig(getActivity()).setMyLocation(amapLocation);
        }
    }

    @OnClick(R.id.my_location)
    public void myLocation() {
        // getMyLocation is null until the first fix arrives, so tapping the button before then
        // does nothing.
        Location location = aMap.getMyLocation();
        if (location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
        }
    }

    /**
     * Of the location listener callbacks, only the AMapLocation overload does any work.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    private void addMarkersToMap(List<AgencyBean> agencyBeans) {
        // The map is cleared even on the early return, so a null list or a finishing activity
        // leaves no markers.
        aMap.clear();
        if (agencyBeans == null || getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        for (int i = 0; i < agencyBeans.size(); i++) {
            AgencyBean agencyBean = agencyBeans.get(i);
            if (agencyBean != null) {
                // The 1-based index is written into the bean and onto the marker, so the list and
                // the map show the same numbers. A null entry still uses up a number: for [A,
                // null, C], A is 1 and C is 3.
                agencyBean.setPosition(i + 1);
                TextView markerView = (TextView) View.inflate(getActivity(), R.layout.map_marker, null);
                markerView.setText("" + (i + 1));
                LatLng latLng = new LatLng(agencyBean.getLatitude(), agencyBean.getLongitude());
                Marker marker = aMap.addMarker(new MarkerOptions()
                        .anchor(0.5f, 0.5f)
                        .icon(BitmapDescriptorFactory.fromView(markerView))
                        .position(latLng)
                        .title(agencyBean.getAgentName())
                        .draggable(true));
                // Attaching the bean to the marker is what showListInMap reads back.
                marker.setObject(agencyBean);
            }
        }
    }

    /**
     * 搜索区或市行政区
     *
     * @param subDistrictName 区名称
     */
    private void searchDistrict(final String cityName, final String subDistrictName) {
        // If the sub-districts are already cached, the camera moves without a search.
        if (jumpToAreaMap(cityName, subDistrictName)) {
            return;
        }
        DistrictSearch districtSearch = new DistrictSearch(getActivity());
        districtSearch.setOnDistrictSearchListener(new DistrictSearch.OnDistrictSearchListener() {

            @Override
            public void onDistrictSearched(DistrictResult districtResult) {
                if (districtResult != null) {
                    // Only a zero error code stores results. When several items come back, each
                    // overwrites the same key, so the last item's sub-districts win.
                    if (districtResult.getAMapException().getErrorCode() == 0) {
                        List<DistrictItem> districtItems = districtResult.getDistrict();
                        for (int i = 0; i < districtItems.size(); i++) {
                            DistrictItem district = districtItems.get(i);
                            mSubDistrictMap.put(cityName, district.getSubDistrict());
                        }
                    }
                    // The jump is tried even after an error; with nothing cached it finds no point
                    // and the camera stays put.
                    jumpToAreaMap(cityName, subDistrictName);
                }
            }
        });
        DistrictSearchQuery districtSearchQuery = new DistrictSearchQuery(cityName,
                "city", 0);
        districtSearch.setQuery(districtSearchQuery);
        // The search runs asynchronously, and the camera moves later from the listener.
        districtSearch.searchDistrictAnsy();
    }

    /**
     * 跳转到地图上指定区域
     */
    private boolean jumpToAreaMap(String city, String area) {
        // Returns true only when a matching sub-district centre was found and the camera animation
        // started.
        boolean isJumped = false;
        LatLonPoint point = getReginLatLng(city, area);
        if (point != null) {
            L.d("xs", "jumpToAreaMap=" + point);
            LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng));
            isJumped = true;
        }
        return isJumped;
    }

    /**
     * 根据指定城市获取区经纬度
     */
    private LatLonPoint getReginLatLng(String cityName, String reginName) {
        // Tries the exact name first, then the name with 市辖区, because that is the key the Shanghai
        // search was stored under.
        List<DistrictItem> districtItemList = mSubDistrictMap.get(cityName);
        if (districtItemList == null) {
            districtItemList = mSubDistrictMap.get(cityName + "市辖区");
        }
        if (districtItemList != null) {
            for (DistrictItem subDistrictItem : districtItemList) {
                // Matching is by substring and the first hit wins. For example, area "X" matches a
                // sub-district named "X新区" if it comes first.
                if (subDistrictItem.getName().contains(reginName)) {
                    return subDistrictItem.getCenter();
                }
            }
        }
        return null;
    }
}
