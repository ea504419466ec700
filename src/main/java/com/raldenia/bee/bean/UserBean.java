/*
 * Carries the login and account-detail answers: the BaseBean status and message, plus a nested
 * Data with the user's id, token, role flag and contact fields. UserHelper serializes the whole
 * bean to JSON and reads data back from it. MyFragment reads name, account and mobile from the
 * same shape.
 */
package com.raldenia.bee.bean;

import com.raldenia.common.bean.BaseBean;

/**
 * The login answer, kept whole by UserHelper. bigBee marks a supervisor (大蜜蜂).
 */
public class UserBean extends BaseBean {
    /**
     * This field is public and can be null when an answer has no data. UserHelper.saveBean reads
     * the token and id through it, so a saved login answer must carry it.
     */
    public Data data;

    public static class Data {

        private int id;
        /**
         * Stored by UserHelper.saveBean, together with the id, through AppConfig.saveTokenId.
         */
        private String token;
        private boolean bigBee;
        private String account;
        private String name;
        private String mobile;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public boolean isBigBee() {
            return bigBee;
        }

        public void setBigBee(boolean bigBee) {
            this.bigBee = bigBee;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
