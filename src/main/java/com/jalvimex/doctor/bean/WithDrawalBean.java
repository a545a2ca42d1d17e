/*
 * Holds one page of withdrawal records with a total count, a status code and a message, where each
 * RowsBean is a single record of amounts, account details and user details. Both classes only
 * carry public fields and have no logic.
 */
package com.jalvimex.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class WithDrawalBean implements Serializable {

    public int total;
    public int code;
    public String msg;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {

        public int cashId;
        public int userId;
        /**
         * Fields typed Object accept a value of any type, so callers must check and cast them
         * before use.
         */
        public Object invoice;
        public Object examineTime;
        public Object cashStatus;
        public Object causeFailure;
        public int cash;
        public String alipayNumber;
        public String createTime;
        public double withdrawalSum;
        public int userType;
        public String withdrawalPeople;
        public Object bankName;
        public Object bankNumber;
        public Object type;
        public int cashType;
        public Object nickName;
        public Object userAvatar;
        public long phone;
        public Object phoneNumber;
        public Object wechatNumber;
    }
}
