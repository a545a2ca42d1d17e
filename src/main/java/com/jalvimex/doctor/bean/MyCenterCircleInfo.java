/*
 * Flat Serializable post record with ids, content, pic, video, a picVoid string, location,
 * address, status and reason.
 */
package com.jalvimex.doctor.bean;

import java.io.Serializable;

public class MyCenterCircleInfo implements Serializable {
    public int id;
    public int userId;
    /**
     * Object fields accept any value, but serializing the record requires each held value to be
     * Serializable.
     */
    public Object userName;
    public String createTime;
    public String content;
    public String pic;
    public String video;
    public Object isLike;
    public String picVoid;
    public Object isFollow;
    public double latitude;
    public double longitude;
    public String addressDetail;
    public int status;
    public String reason;
    public Object nickName;
    public Object vipMemberName;
    public Object medicalCareName;
    public Object userType;
}
