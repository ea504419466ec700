/*
 * Stand-in for the AMap search SDK (com.amap.api.services, not served by any registry):
 * DistrictItem, a district with its name, centre and sub-districts.
 */
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;

public class DistrictItem {
    private String name;
    private LatLonPoint center;
    private List<DistrictItem> subDistrict;

    public DistrictItem(String name, LatLonPoint center, List<DistrictItem> subDistrict) {
        this.name = name;
        this.center = center;
        this.subDistrict = subDistrict;
    }

    public String getName() {
        return name;
    }

    public LatLonPoint getCenter() {
        return center;
    }

    public List<DistrictItem> getSubDistrict() {
        return subDistrict;
    }
}
