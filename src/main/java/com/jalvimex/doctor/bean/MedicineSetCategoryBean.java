/*
 * Holder of code, msg and a list of DataBean categories, each with id, pic, name, createTime and
 * an isSelected flag defaulting to false.
 */
package com.jalvimex.doctor.bean;

import java.util.List;

public class MedicineSetCategoryBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    @Override
    public String toString() {
        // The list prints through each DataBean's toString, and a null list prints data=null.
        return "MedicineSetCategoryBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean {

        public int id;
        public String pic;
        public String name;
        public String createTime;
        public boolean isSelected;

        @Override
        public String toString() {
            // For id 3, name a and nothing else set, prints DataBean{id=3, pic='null', name='a',
            // createTime='null', isSelected=false}.
            return "DataBean{" +
                    "id=" + id +
                    ", pic='" + pic + '\'' +
                    ", name='" + name + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", isSelected=" + isSelected +
                    '}';
        }
    }
}
