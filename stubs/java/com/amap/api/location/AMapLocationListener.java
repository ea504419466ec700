/*
 * Stand-in for the AMap location SDK, old API (com.amap.api.location, not served by any registry):
 * AMapLocationListener, an android.location.LocationListener that also takes AMapLocation fixes.
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
    void onLocationChanged(AMapLocation location);
}
