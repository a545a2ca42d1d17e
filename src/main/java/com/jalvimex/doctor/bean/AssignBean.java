/*
 * Serializable holder of code, msg and a list of DataBean entries, each with order and user ids,
 * names, subscribeTime and userSig, all public and mutable.
 */
package com.jalvimex.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class AssignBean implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public int orderId;
        public int userId;
        public String userName;
        public String nickName;
        public String userHeadPic;
        public String subscribeTime;
        public String userSig;
    }
}
