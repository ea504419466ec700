/*
 * Stand-in for the AMap location SDK, old API (com.amap.api.location, not served by any registry):
 * AMapLocation, an android.location.Location fix with the address fields filled from
 * android.location.Geocoder (null where the Geocoder found nothing) and error code 0.
 */
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {
    private String province;
    private String city;
    private String district;
    private String street;

    /** A copy of the fix, with the address fields taken from the Geocoder's address (may be null). */
    public AMapLocation(Location location, Address geocoded) {
        super(location);
        if (geocoded != null) {
            province = geocoded.getAdminArea();
            city = geocoded.getLocality();
            district = geocoded.getSubLocality();
            street = geocoded.getThoroughfare();
        }
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public AMapLocException getAMapException() {
        return new AMapLocException(0);
    }
}
