/*
 * Serializable holder of code, msg and one large DataDTO of account details: identity and contact
 * fields, clinic, bank and payment accounts, VIP membership, counts, profit and bindings. Fields
 * are public and mutable with no logic.
 */
package com.jalvimex.doctor.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    public Integer code;
    public String msg;
    public DataDTO data;

    public static class DataDTO implements Serializable {

        public Integer teamCount;
        /**
         * Object fields accept any value; serializing the record needs each held value to be
         * Serializable, or writing throws NotSerializableException.
         */
        public Object column26;
        public Integer id;
        public String name;
        public String email;
        public String contact;
        public Integer medicalCareId;
        public String speciality;
        public String honor;
        public String relevantCertificates;
        public String userName;
        public Object phoneNumber;
        public Object nickName;
        public String headUrl;
        public String idcardJustPic;
        public String idcardBackPic;
        public Integer isAvailable;
        public Object longitude;
        public Object latitude;
        public String examineTime;
        public Object reason;
        public Object bankId;
        public Object acountNumber;
        public Integer settlementAccountNumber;
        public String medicalCareName;
        public Object addressDetail;
        public Object personName;
        public Integer status;
        public Object bankName;
        public Object ageLimit;
        public String alipayAccount;
        public String alipayRealName;
        public Object wxNickName;
        public String avatar;
        public Object settlphone;
        public Integer userId;
        public String cost;
        public Object userAccount;
        public Integer outpatientId;
        public String outpatientName;
        public String wxUid;
        public String invitationCode;
        public String shareProfit;
        public Integer comment;
        public Object superiorIsBindWx;
        public Object superiorIsBindAlipay;
        /**
         * isOver and appointCount are primitives that read 0 when unset, while the other numeric
         * fields are boxed and may be null, so unboxing them can throw NullPointerException.
         */
        public int isOver;
        public String lotusRice;
        public Integer serviceLog;
        public Integer rewardLog;
        public String superiorId;
        /**
         * Boxed Double here, while the similar cost field is a String, so comparing them needs
         * conversion first.
         */
        public Double account;
        public Object memberVipName;
        public Integer weight;
        public String vipOverTime;
        public Integer isSuperiorId;
        public Object consultingServiceCount;
        public Integer userIsBindWx;
        public Integer userIsBindAlipay;
        public Double profit;
        public Integer isRecommend;
        public int appointCount;
        public Integer doctorUserId;
        public String vipMemberId;
    }
}
