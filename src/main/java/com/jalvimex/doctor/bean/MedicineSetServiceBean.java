/*
 * Holder of code, msg and a list of services with id, logo, title, online and outpatient prices,
 * tag and a selected flag defaulting to false.
 */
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
        public double onlinePrice;
        public double outpatientPrice;
        public String tag;
        public boolean selected;
    }
}
