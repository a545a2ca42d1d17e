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
        /**
         * distance is a primitive double, so a value never set reads 0.0, the same as a real zero.
         */
        public double distance;
        public boolean selected;
    }
}
