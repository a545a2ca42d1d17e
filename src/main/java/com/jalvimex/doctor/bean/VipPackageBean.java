/*
 * Serializable holder of code, msg and a list of packages with name, pic, explain, price, period,
 * store ids, two proportions, tag and type. Both levels override toString, and the outer one
 * prints the list through each entry's toString.
 */
package com.jalvimex.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class VipPackageBean implements Serializable {

    public int code;
    public String msg;
    public List<DataBean> data;

    @Override
    public String toString() {
        // A null list prints data=null and an empty one data=[].
        return "VipPackageBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBean implements Serializable {

        public int id;
        public String mealName;
        public String mealPic;
        public String mealExplain;
        public double price;
        public int limitationPeriod;
        public String storeIds;
        public int superiorProportion;
        public int storeProportion;
        public Object tag;
        public String type;

        @Override
        public String toString() {
            // With id 2, price 9.9 and nothing else set, prints DataBean{id=2, mealName='null',
            // mealPic='null', mealExplain='null', price=9.9, limitationPeriod=0, storeIds='null',
            // superiorProportion=0, storeProportion=0, tag=null, type='null'}.
            return "DataBean{" +
                    "id=" + id +
                    ", mealName='" + mealName + '\'' +
                    ", mealPic='" + mealPic + '\'' +
                    ", mealExplain='" + mealExplain + '\'' +
                    ", price=" + price +
                    ", limitationPeriod=" + limitationPeriod +
                    ", storeIds='" + storeIds + '\'' +
                    ", superiorProportion=" + superiorProportion +
                    ", storeProportion=" + storeProportion +
                    ", tag=" + tag +
                    ", type='" + type + '\'' +
                    '}';
        }
    }
}
