/*
 * Serializable holder of code, msg and a list of packages with name, pic, explain, price, period,
 * content and open flag.
 */
package com.jalvimex.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class ShareHolderBean implements Serializable {

    public Integer code;
    public String msg;
    public List<DataDTO> data;

    public static class DataDTO implements Serializable{

        /**
         * Object fields accept any value, which must be Serializable when the entry is serialized.
         */
        public Object isJoin;
        public Integer limitationPeriod;
        public Object storeIds;
        public Object superiorProportion;
        public Object storeProportion;
        public Integer id;
        public String mealExplain;
        public Double price;
        public String mealPic;
        public String mealName;
        public Object tag;
        public Integer isOpen;
        public Object storeNameList;
        public String content;

        /**
         * Primitive int defaulting to 0, unlike the boxed numbers above, which can be null.
         */
        public int type;
    }
}
