/*
 * Holder of code, msg and one DataBean whose three amounts are all kept as strings.
 */
package com.jalvimex.doctor.bean;

public class LotusInfoBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String userShareAcquisition;
        public String lotusPondPrice;
        public String perSharePrice;
    }
}
