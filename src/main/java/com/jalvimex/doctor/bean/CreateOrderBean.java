/*
 * Serializable holder of code, msg and one DataDTO describing an order, with ids, order number,
 * times, prices, status and many loosely typed fields.
 */
package com.jalvimex.doctor.bean;

import java.io.Serializable;

public class CreateOrderBean implements Serializable {

    public Integer code;
    public String msg;
    public DataDTO data;

    public static class DataDTO implements Serializable {

        public Integer orderId;
        public String orderNo;
        public String createTime;
        public Integer type;
        public String writeOffCode;
        /**
         * Fields typed Object accept any value; when the object is serialized, whatever such a
         * field holds must itself be Serializable or writing throws NotSerializableException.
         */
        public Object overdueTime;
        public Object payNo;
        public Object payTime;
        public Object payType;
        public Object payTypeDetail;
        public Integer userId;
        public Object remark;
        /**
         * Boxed Double and Integer fields may be null, and unboxing a null throws
         * NullPointerException.
         */
        public Double payPrice;
        public Integer peopleCount;
        public Object price;
        public Integer status;
        public Object falsifyOrderId;
        public Object falsifyScheduleId;
        public Object storeId;
        public Integer joinId;
        public Object cancellationTime;
        public Object completeTime;
        public Object businessUserId;
        public Object integral;
        public Object integralPrice;
        public Object isCoupon;
        public Object isIntegral;
        public Object couponIds;
        public Object couponPrice;
        public Object writeOffTime;
    }
}
