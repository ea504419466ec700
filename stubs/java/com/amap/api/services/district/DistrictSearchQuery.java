/*
 * Stand-in for the AMap search SDK (com.amap.api.services, not served by any registry):
 * DistrictSearchQuery. Only its keywords (the district name) are used: the Geocoder behind the
 * stand-in takes no level and no page.
 */
package com.amap.api.services.district;

public class DistrictSearchQuery {
    private String keywords;

    public DistrictSearchQuery(String keywords, String keywordsLevel, int pageNum) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }
}
