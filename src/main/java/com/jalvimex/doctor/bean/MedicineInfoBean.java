/*
 * Holder of code, msg, a token string beside data, and one DataBean of profile details such as
 * names, contact, certificates, id card pictures, bank and account fields, location and status.
 */
package com.jalvimex.doctor.bean;

public class MedicineInfoBean {

    public int code;
    public String msg;
    public DataBean data;
    public String token;

    public static class DataBean {

        public int userId;
        public String name;
        public String email;
        public String contact;
        public int medicalCareId;
        public String speciality;
        public String honor;
        public String relevantCertificates;
        /**
         * Object fields accept any value, while primitive fields such as userId and status read 0
         * when unset.
         */
        public Object userName;
        public String phoneNumber;
        public Object nickName;
        public Object headUrl;
        public String createTime;
        public int id;
        public String idcardJustPic;
        public String idcardBackPic;
        public int isAvailable;
        /**
         * Primitive doubles default to 0.0, so an unset location reads as coordinates 0.0, 0.0 and
         * cannot be told apart from a real zero.
         */
        public double longitude;
        public double latitude;
        public String examineTime;
        public String reason;
        public int bankId;
        public String acountNumber;
        public int settlementAccountNumber;
        public String medicalCareName;
        public String addressDetail;
        public String personName;
        public int status;
        public Object bankName;
        public String ageLimit;
    }
}
