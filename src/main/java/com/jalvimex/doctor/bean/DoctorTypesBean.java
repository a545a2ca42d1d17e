/*
 * Flat holder of id, name, pic, createTime and a selected flag that defaults to false.
 */
package com.jalvimex.doctor.bean;

public class DoctorTypesBean {
    public int id;
    public String name;
    public String pic;
    public boolean selected;
    public String createTime;
}
