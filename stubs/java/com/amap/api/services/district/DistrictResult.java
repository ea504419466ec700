/*
 * Stand-in for the AMap search SDK (com.amap.api.services, not served by any registry):
 * DistrictResult, the answer to a DistrictSearchQuery: the districts found and the error code
 * (getAMapException().getErrorCode(), 0 = success).
 */
package com.amap.api.services.district;

import com.amap.api.services.core.AMapException;

import java.util.List;

public class DistrictResult {
    private List<DistrictItem> district;
    private AMapException exception;

    public DistrictResult(List<DistrictItem> district, AMapException exception) {
        this.district = district;
        this.exception = exception;
    }

    public List<DistrictItem> getDistrict() {
        return district;
    }

    public AMapException getAMapException() {
        return exception;
    }
}
