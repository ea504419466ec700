/*
 * Check-in screen that shows the user's position on an AMap map, keeps a paged list of past
 * check-ins with this month's and today's counts, and sends a check-in with the current
 * coordinates and address. The activity is its own location source: once setUpMap enables
 * my-location, the map calls activate, and fixes then arrive in onLocationChanged. That method
 * moves the blue dot, saves the position and starts a reverse geocode, whose result in
 * onRegeocodeSearched fills mAddress. sign needs both a map fix and mAddress, and after a
 * successful check-in it reloads the first list page through the SwipeRefreshController. The
 * activity forwards lifecycle callbacks to the MapView, and location updates stop on pause and
 * restart on resume.
 */
package com.raldenia.bee.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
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
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.raldenia.bee.R;
import com.raldenia.bee.adapter.SignListAdapter;
import com.raldenia.bee.api.SignApi;
import com.raldenia.bee.api.SignListApi;
import com.raldenia.bee.bean.SignBean;
import com.raldenia.bee.bean.SignListBean;
import com.raldenia.bee.helper.AppConfig;
import com.raldenia.bee.helper.UIHelper;
import com.raldenia.common.app.RaldeniaActivity;
import com.raldenia.common.bean.BaseBean;
import com.raldenia.common.helper.BeanRequest;
import com.raldenia.common.helper.HttpClient;
import com.raldenia.common.helper.SwipeRefreshController;
import com.raldenia.common.utils.L;
import com.raldenia.common.widget.CenterTitleToolbar;
import com.raldenia.common.widget.SmartSwipeRefreshLayout;

public class SignActivity extends RaldeniaActivity implements AMapLocationListener, LocationSource,
        GeocodeSearch.OnGeocodeSearchListener {

    @InjectView(R.id.toolbar)
    CenterTitleToolbar mToolbar;

    @InjectView(R.id.pull_refresh_rv)
    SmartSwipeRefreshLayout smartSwipeRefreshLayout;

    @InjectView(R.id.map)
    MapView                         mMapView;
    private AMap                    aMap;//定义一个地图对象

    /**
     * Map-side callback handed over in activate; it is null while updates are stopped, which makes
     * onLocationChanged ignore late fixes.
     */
    private OnLocationChangedListener mListener;
    private LocationManagerProxy      mAMapLocationManager;//定位管理类对象
    private GeocodeSearch             mGeocoderSearch; //地理编码查找接口
    /**
     * Formatted address from the last successful reverse geocode; it stays null until one arrives,
     * and sign refuses to run without it.
     */
    private String                    mAddress; //位置信息

    private SignListAdapter     mAdapter;
    /**
     * Kept so that sign can reload the first page after a successful check-in.
     */
    private SwipeRefreshController         controller;

    @InjectView(R.id.month_sign_tv)
    TextView mMonthSignView;
    @InjectView(R.id.day_sign_tv)
    TextView mDaySignView;

    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, SignActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.inject(this, this);
        mToolbar.setTitle(R.string.sign);
        mMapView.onCreate(savedInstanceState);// 此方法必须调用

        smartSwipeRefreshLayout.initWithLinearLayout();
        mAdapter = new SignListAdapter(this);
        smartSwipeRefreshLayout.setAdapter(mAdapter);

        SignListApi listApi = new SignListApi();
        controller = new SwipeRefreshController<SignListBean<SignBean>>(this,
                smartSwipeRefreshLayout,
                listApi,
                mAdapter) {

            @Override
            public boolean onSuccessResponse(SignListBean<SignBean> response) {
                if (mAdapter != null && response != null) {
                    // Page 2 and later are appended, while page 1 or lower replaces the list, so a
                    // reload after signing starts fresh; false is returned to the controller when
                    // the adapter or the response is null.
                    if (response.getCurrPage() > 1) {
                        mAdapter.addData(response.getDataList());
                    } else {
                        mAdapter.setData(response.getDataList());
                    }
                    mAdapter.notifyDataSetChanged();
                    mAdapter.setDataCount(response.getDataCount());

                    // The counters are filled only when the response carries a summary block;
                    // otherwise they keep their previous text.
                    SignListBean.Data<SignBean> data = response.getData();
                    if (data != null) {
                        mMonthSignView.setText(Html.fromHtml(getString(R.string.month_sign_count,
                                data.getMonthCount())));// 本月打卡
                        mDaySignView.setText(Html.fromHtml(getString(R.string.day_sign_count,
                                data.getDateCont())));
                    }
                    return true;
                } else {
                    return false;
                }
            }
        };
        // The first page is requested before the toolbar and map are set up; its data comes back
        // through onSuccessResponse above.
        controller.loadFirstPage();
        // 设置toolbar
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.home_up_indicator);
        // init runs last, after the map view has received onCreate.
        init();
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // getMap and the style setup run only once; later calls keep the same AMap.
        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.strokeColor(Color.TRANSPARENT);//设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);//设置圆形的填充颜色
        // Anchors the location icon horizontally centered and at 0.2 of its height from the top.
        myLocationStyle.anchor(0.5f, 0.2f);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setLocationSource(this);//设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setLogoPosition(1);

        // Zoom is set first, and the camera is then centered on the position saved by an earlier
        // onLocationChanged; with nothing saved, the map keeps its default center at zoom 18.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        LatLng latLng = AppConfig.getAppConfig(this).getMyLocation();
        if (latLng != null) {
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        }

    }

    /**
     * 方法必须重写
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // ButterKnife.reset nulls the view fields after the map has been destroyed, so nothing may
        // touch them afterwards.
        ButterKnife.reset(this);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // The map calls activate() again, restarting the updates that onPause stopped.
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        // The location manager is removed and destroyed here, so no fixes arrive while the screen
        // is hidden.
        deactivate();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // The manager is created once per activation; because deactivate nulls it, the next
        // activate builds a new one and requests data again.
        if (mAMapLocationManager == null) {
            // 第一个参数是provider，第二个是最小间隔时间（毫秒），第三个是最小位移变化（米），最后是监听对象
            mAMapLocationManager = LocationManagerProxy.getInstance(this);
            mAMapLocationManager.requestLocationData("lbs", 2000, 10, this);
        }
    }

    @Override
    public void deactivate() {
        // Clearing the listener first makes any fix delivered during teardown fail the null check
        // in onLocationChanged.
        mListener = null;
        if (mAMapLocationManager != null) {
            mAMapLocationManager.removeUpdates(this);
            mAMapLocationManager.destroy();
        }
        mAMapLocationManager = null;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener != null && aMapLocation != null) {
            mListener.onLocationChanged(aMapLocation);
            // Saving each fix lets setUpMap center on it the next time the screen opens.
            AppConfig.getAppConfig(this).setMyLocation(aMapLocation);

            // The geocoder is created on the first usable fix and reused; every fix after that
            // sends a new reverse-geocode query, whose result lands in onRegeocodeSearched.
            if (mGeocoderSearch == null) {
                mGeocoderSearch = new GeocodeSearch(SignActivity.this);
                mGeocoderSearch.setOnGeocodeSearchListener(this);
            }
            // Queries addresses within radius 200 of the fix, using AMap coordinates.
            RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(aMapLocation
                    .getLatitude(), aMapLocation.getLongitude()), 200, GeocodeSearch.AMAP);
            mGeocoderSearch.getFromLocationAsyn(regeocodeQuery);
        }
    }

    /**
     * Only the AMapLocation overload carries work; these platform listener callbacks are left
     * empty.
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

    /**
     * 移动到我所在的位置
     */
    @OnClick(R.id.my_location)
    public void myLocation() {
        Location location = aMap.getMyLocation();
        // A fix within 0.01 degrees of zero on both axes, e.g. latitude 0.004 and longitude 0.007,
        // is treated as not yet located and only logged; latitude 0.004 with longitude 120.1 still
        // moves the camera.
        if (location == null || (Math.abs(location.getLatitude()) < 0.01 && Math
                .abs(location.getLongitude()) < 0.01)) {
            L.d("xs", "定位获取到的地址有问题=" + location);
            return;
        }
        LatLng targetLatLng = new LatLng(location.getLatitude(), location.getLongitude());
        // changeLatLng pans to the fix and leaves the current zoom as it is.
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(targetLatLng));
    }

    /**
     * 签到
     */
    @OnClick(R.id.sign_layout)
    public void sign() {
        Location location = aMap.getMyLocation();
        // The check-in is refused with a location_first toast until the map has a fix with
        // non-negative coordinates and a reverse-geocoded address exists.
        if (location == null || location.getLatitude() < 0 || location.getLongitude() < 0 ||
                TextUtils.isEmpty(mAddress)) {
            UIHelper.ToastMessage(this, getString(R.string.location_first));
            return;
        }
        HttpClient httpClient = HttpClient.newInstance(this);
        SignApi api = new SignApi();
        api.setLatitude(location.getLatitude());
        api.setLongitude(location.getLongitude());
        api.setAddress(mAddress);
        httpClient.loadingRequest(api,
                new BeanRequest.SuccessListener<BaseBean>() {
                    @Override
                    public void onResponse(BaseBean bean) {
                        UIHelper.ToastMessage(SignActivity.this, bean.getMessage());
                        // Reloading the first page replaces the list and refreshes both counters
                        // to include the new check-in.
                        controller.loadFirstPage();
                    }
                }, httpClient.getErrorListener(), getString(R.string.submit_loading));

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // rCode 0 is the only path that sets mAddress; a success without a formatted address, 27,
        // 32 and any other code each show a different toast and keep the previous address.
        if (rCode == 0) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                mAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
            } else {
                UIHelper.ToastMessage(this, R.string.no_result);
            }
        } else if (rCode == 27) {
            UIHelper.ToastMessage(this, R.string.error_network);
        } else if (rCode == 32) {
            UIHelper.ToastMessage(this, R.string.error_key);
        } else {
            UIHelper.ToastMessage(this, getString(R.string.error_other) + rCode);
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }
}
