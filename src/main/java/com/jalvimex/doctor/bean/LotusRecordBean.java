/*
 * Holder of code, msg and a list of records; numberShares is an int, but surplusPrice and
 * bonusPrice are strings.
 */
package com.jalvimex.doctor.bean;

import java.util.List;

public class LotusRecordBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public int userId;
        public String nickName;
        public String createTime;
        public String surplusPrice;
        public int numberShares;
        public String bonusPrice;
        public String userName;
    }
}
