/*
 * Holder of code, msg and a list of stores with id, name, address, coordinates, distance and a
 * selected flag defaulting to false.
 */
package com.jalvimex.doctor.bean;

import java.util.List;

public class MedicineSetStoresBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String storeName;
        public String addressDetail;
        public double longitude;
        public double latitude;
        public double distance;
        public boolean selected;
    }
}
