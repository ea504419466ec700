/*
 * Models a customer detail response: one Data object groups the client profile in ClientDetailVO
 * with a status block for each stage, held in Pending, FilingR, LookM, MaAp and BargainDetail.
 * Each block carries an int status code, and most add a time string. The code meanings are listed
 * beside each status field.
 */
package com.raldenia.bee.bean;

import com.raldenia.common.bean.BaseBean;

public class CustomerDetailBean extends BaseBean {
    public Data data;

    public static class Data {
        public ClientDetailVO clientDetailVO;
        public Pending pending;
        public FilingR filingR;
        public LookM lookM;
        public MaAp maAp;
        public BargainDetail bargainDetail;
    }

    /**
     * One entry of LookM.looks, holding two visit time strings and an int timeLong.
     */
    public static class Looks {
        public String bVisit;
        public String eVisit;
        public int timeLong;
    }

    public static class BargainDetail {
        public int status;  // 0--状态未知，1-带看未填写，2-成交，3-未成交，4-成交确认，5-流程失败
        public String time;
        /**
         * Inside BargainDetail the name Data resolves to BargainDetail.Data, not to the outer
         * CustomerDetailBean.Data, so this field holds the deal's party and price details.
         */
        public Data data;

        /**
         * Every field, including area, unit price and bill count, is a String, so any arithmetic
         * on them needs parsing first.
         */
        public static class Data {
            public String aBank; //甲方银行账号
            public String aCard;  //甲方银行卡号
            public String aIDCard; //甲方身份证
            public String aMobile;  //甲方联系方式
            public String aName;    //甲方姓名
            public String cDate;    //成交日期
            public String cIDCard;  //乙方身份证
            public String cMobile; //乙方联系方式
            public String cName;   //乙方姓名
            public String tArea;   //面积
            public String tBill;   //成交票数
            public String tPrice;  //成交单价
            public String tRemark;  //备注
            public String tUnit;    //单位
            public String typeDec; //物业类型
        }
    }

    public static class FilingR {
        public String filingDate;   // 预约日期
        public String processDate;  // 办理日期
        public int status; // 状态 0未约看1约看
    }

    public static class LookM {
        /**
         * Starts at -1 so that, when nothing sets it, the status reads as unknown rather than as
         * 0.
         */
        public int status = -1;  // status：0未录入,1已录入,2缺少收据，3收据不符,-1 表示未知
        public Looks[] looks;
    }

    public static class MaAp {
        public int status; // 0--0表示未录入，1-未上传，2-审核拒绝，3-审核通过，4-补充上传
        public String apTime;
    }

    public static class Pending {
        public String time;
        public int status; // 0-未到账，1-审核中，2-审核拒绝，3-审核通过，4-已结转，-1表示未录入
    }

    /**
     * Client profile plus the project it belongs to; tuikeName and tuikeMobile are kept beside the
     * client's own name and mobile.
     */
    public static class ClientDetailVO {
        public String mobile;
        public int id;
        public String sequenceNumber;
        public String tuikeName;
        public String tuikeMobile;
        public String name;
        public int clientType;
        public int dayLeft; //到期倒计时天数
        public String projectId;
        public String buildingName;
        public String city;
        public String region;
    }
}
