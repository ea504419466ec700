/*
 * Stand-in for the AMap search SDK (com.amap.api.services, not served by any registry):
 * DistrictSearch. searchDistrictAnsy hands the query's name on to android.location.Geocoder
 * (getFromLocationName, see AndroidGeocoder) and answers onDistrictSearched on the main thread with
 * one district named as the query whose sub-districts are the places the Geocoder found: each
 * named by its Address's sub-locality, centred on its latitude/longitude.
 * Error code 0 = success, 27 = network error (then no districts).
 */
package com.amap.api.services.district;

import android.content.Context;
import android.location.Address;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.AndroidGeocoder;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class DistrictSearch {

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private Context context;
    private OnDistrictSearchListener listener;
    private DistrictSearchQuery query;

    public DistrictSearch(Context context) {
        this.context = context;
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void searchDistrictAnsy() {
        final String name = query.getKeywords();
        AndroidGeocoder.fromLocationName(context, name, new AndroidGeocoder.Callback() {
            @Override
            public void onAnswer(List<Address> addresses, int errorCode) {
                List<DistrictItem> districts = new ArrayList<>();
                if (errorCode == AMapException.CODE_SUCCESS) {
                    List<DistrictItem> subDistricts = new ArrayList<>();
                    for (Address address : addresses) {
                        subDistricts.add(new DistrictItem(address.getSubLocality(),
                                new LatLonPoint(address.getLatitude(), address.getLongitude()), new ArrayList<DistrictItem>()));
                    }
                    districts.add(new DistrictItem(name, null, subDistricts));
                }
                listener.onDistrictSearched(new DistrictResult(districts, new AMapException(errorCode)));
            }
        });
    }
}
