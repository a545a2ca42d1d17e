package com.jalvimex.doctor.bean;

import java.util.List;

public class MedicineSetCategoryBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    /**
     * Delegates to List.toString, which uses DataBean.toString for each entry.
     */
    @Override
    public String toString() {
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
        /**
         * isSelected starts false and is printed by toString along with the other fields.
         */
        public boolean isSelected;

        @Override
        public String toString() {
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
