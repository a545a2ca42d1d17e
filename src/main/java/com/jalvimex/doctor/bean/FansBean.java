package com.jalvimex.doctor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable holder of code, msg and a list of DataBean entries with user ids, names, head url,
 * VIP name and type, and userImId.
 */
public class FansBean implements Serializable {

    public Integer code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        /**
         * Primitive int that reads 0 when unset, while userId and memberVipType are boxed and may
         * be null.
         */
        public int type;
        public Integer userId;
        public String userName;
        public String nickName;
        public String userHeadUrl;
        public String memebrVipName;
        public Integer memberVipType;
        public String userImId;
    }
}
