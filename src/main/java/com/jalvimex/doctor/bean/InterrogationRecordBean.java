/*
 * Serializable holder of code, msg and a list of DataBean records, each pairing a user with the
 * other party by ids, signatures and group id, with price, type, unread counts and times.
 */
package com.jalvimex.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class InterrogationRecordBean implements Serializable {

    public Integer code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean implements Serializable {

        public Integer id;
        public Integer userId;
        public String userName;
        public String userNickName;
        public String userHeadUrl;
        public Integer otherParty;
        public String otherPartyImId;
        public String otherPartySig;
        public Integer type;
        public Double price;
        public String imGroupId;
        /**
         * Fields typed Object accept any value; serializing the record requires every value they
         * hold to be Serializable, or writing throws NotSerializableException.
         */
        public Object doctoreHeadUrl;
        public Object doctorMedcialCareName;
        public Object doctorName;
        public Object otherPartyContent;
        public Object otherPartyTime;
        /**
         * Boxed counts may be null when unset, so unboxing them directly can throw
         * NullPointerException.
         */
        public Integer doctorUnreadCount;
        public Integer userUnreadCount;
        public Object doctorComment;
        public Object doctorRewardLog;
        public Object userContent;
        public Object doctorScore;
        public Object userSendTime;
        public Object doctorAgeLimit;
        public String userSig;
        public String userImId;
        public String createTime;
    }
}
