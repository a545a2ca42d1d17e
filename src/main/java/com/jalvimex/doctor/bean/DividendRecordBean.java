/*
 * Holder of code, msg and a list of DataBean records with user ids and names, times, title and
 * share counts.
 */
package com.jalvimex.doctor.bean;

import java.util.List;

public class DividendRecordBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String nickName;
        public String createTime;
        /**
         * price and surplusPrice are strings while bonusPrice is a double, so arithmetic across
         * them needs parsing first.
         */
        public String price;
        public int consumptionUserId;
        public String userName;
        public int userId;
        public String surplusPrice;
        public double bonusPrice;
        public String time;
        public String title;
        public String field2;
        public int thigh;
        public int numberShares;
    }
}
