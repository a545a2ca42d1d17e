/*
 * Holder of code, msg and one DataBean of order details; orderStatus is a primitive int that reads
 * 0 when unset, while the other detail fields are strings.
 */
package com.jalvimex.doctor.bean;

public class AssignDetailBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String outpatientName;
        public String categoryName;
        public String serviceName;
        public String orderNo;
        public String orderWriteOffCode;
        public int orderStatus;
        public String orderPayPrice;
        public String subscribeTime;
    }
}
