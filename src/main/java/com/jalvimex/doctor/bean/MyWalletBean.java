/*
 * Serializable holder of code, msg and a RowsBean that pairs a time string with a list of entries
 * carrying id, title, createTime, userId, type, price, status and reason.
 */
package com.jalvimex.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class MyWalletBean implements Serializable {

    public Integer code;
    public String msg;
    public RowsBean data;

    public static class RowsBean implements Serializable {

        public String time;
        public List<DataDTO> data ;

        public static class DataDTO implements Serializable {

            public Integer id;
            public String title;
            public String createTime;
            public Integer userId;
            public Integer type;
            public Double price;
            public Integer status;
            /**
             * Typed Object, so it accepts any value, which must be Serializable when the entry is
             * serialized.
             */
            public Object reason;
        }
    }

}
