package com.jalvimex.doctor.bean;

import java.util.List;

public class MedicineSetServiceBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int id;
        public String logo;
        public String title;
        /**
         * Prices are primitive doubles that read 0.0 when never set.
         */
        public double onlinePrice;
        public double outpatientPrice;
        public String tag;
        public boolean selected;
    }
}
