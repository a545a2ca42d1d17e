/*
 * Holder of code, msg and a DataBean with an integral total and a recordList of gift records, each
 * naming giver and receiver with gift id, name, pic, count, integral and source type.
 */
package com.jalvimex.doctor.bean;

import java.util.List;

public class RewardRecordBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        /**
         * Primitive int, so it reads 0 when unset; recordList stays null unless assigned.
         */
        public int userGiftIntegral;
        public List<RecordListBean> recordList;

        public static class RecordListBean {

            public int id;
            public int userId;
            public String createTime;
            public int sourceType;
            public String receivedGiftUserName;
            public String giveGiftNickName;
            public String giveGiftUserName;
            public int integral;
            public int giftId;
            public int count;
            public String receivedGiftNickName;
            public String giftName;
            public String giftPic;
        }
    }
}
