/*
 * Holder of code, msg and one DataBean of membership details: names, avatar, counts, explain and
 * interests text, VIP id and vipOverTime.
 */
package com.jalvimex.doctor.bean;

public class MyCenterVipBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String userName;
        public int sameLevelCount;
        public String avatar;
        public String explain;
        public int inviteePeopleCount;
        public String interests;
        public String memberVipName;
        public String nickName;
        public int vipMemberId;
        public String vipOverTime;
    }
}
