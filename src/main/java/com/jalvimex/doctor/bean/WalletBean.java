/*
 * Serializable holder of code, msg and a list of entries with id, title, type, createTime, price,
 * status, user and doctor names and pictures, service title and discount name.
 */
package com.jalvimex.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class WalletBean implements Serializable {

    public int code;
    public String msg;
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {

        public int id;
        public String title;
        /**
         * Primitive numbers here read 0 or 0.0 when unset rather than null.
         */
        public int type;
        public String createTime;
        public double price;
        public int status;
        public String userHealUrl;
        public String userNickName;
        public String doctorName;
        public String serviceTitle;
        public String doctorHeadUrl;
        public String businessDiscountName;
    }
}
