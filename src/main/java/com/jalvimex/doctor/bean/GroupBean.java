/*
 * Serializable holder of code, msg and a list of DataDTO entries, each describing one group with
 * both parties' ids, signatures, unread counts, last contents and times, price and type. Both
 * classes override toString, and the outer one prints the list, whose own toString calls each
 * DataDTO's toString in turn.
 */
package com.jalvimex.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class GroupBean implements Serializable {

    public int code;
    public String msg;
    public List<DataDTO> data;

    @Override
    public String toString() {
        // Strings and the list print through concatenation, so nulls show as null: code 0 with
        // nothing else set gives GroupBean{code=0, msg='null', data=null}, and an empty list
        // prints data=[].
        return "GroupBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataDTO implements Serializable {

        public String createTime;
        public int doctorUnreadCount;
        public int id;
        public String imGroupId;
        public int otherParty;
        public String otherPartyImId;
        public String otherPartySig;
        public double price;
        public int type;
        public String userHeadUrl;
        public int userId;
        public String userImId;
        public String userName;
        public String userNickName;
        public String userSig;
        public int userUnreadCount;
        public String memberVipMember;
        public String userSendTime;
        public String otherPartyTime;
        public String userContent;
        public String otherPartyContent;

        @Override
        public String toString() {
            // Prints fields in declaration order up to memberVipMember, then otherPartyContent,
            // otherPartyTime, userContent and userSendTime, which differs from the declared order
            // of the last four. A new instance prints createTime='null', doctorUnreadCount=0,
            // price=0.0 and so on, since primitives default to zero and strings to null.
            return "DataDTO{" +
                    "createTime='" + createTime + '\'' +
                    ", doctorUnreadCount=" + doctorUnreadCount +
                    ", id=" + id +
                    ", imGroupId='" + imGroupId + '\'' +
                    ", otherParty=" + otherParty +
                    ", otherPartyImId='" + otherPartyImId + '\'' +
                    ", otherPartySig='" + otherPartySig + '\'' +
                    ", price=" + price +
                    ", type=" + type +
                    ", userHeadUrl='" + userHeadUrl + '\'' +
                    ", userId=" + userId +
                    ", userImId='" + userImId + '\'' +
                    ", userName='" + userName + '\'' +
                    ", userNickName='" + userNickName + '\'' +
                    ", userSig='" + userSig + '\'' +
                    ", userUnreadCount=" + userUnreadCount +
                    ", memberVipMember='" + memberVipMember + '\'' +
                    ", otherPartyContent='" + otherPartyContent + '\'' +
                    ", otherPartyTime='" + otherPartyTime + '\'' +
                    ", userContent='" + userContent + '\'' +
                    ", userSendTime='" + userSendTime + '\'' +
                    '}';
        }
    }
}
