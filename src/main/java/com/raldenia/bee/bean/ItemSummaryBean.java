/*
 * Project summary response: the project id, building name, city and region, plus one String value
 * for each named stage from waitingBooking to abnormal, so any arithmetic on them needs parsing
 * first.
 */
package com.raldenia.bee.bean;

import com.raldenia.common.bean.BaseBean;

public class ItemSummaryBean extends BaseBean {
    public Data data;

    public static class Data {
        public String projectId;
        public String buildingName;
        public String city;
        public String region;
        public String waitingBooking;
        public String waitingReport;
        public String reported;
        public String waitingDeal;
        public String handling;
        public String commissionCalculating;
        public String commissionPayed;
        public String abnormal;
    }
}
