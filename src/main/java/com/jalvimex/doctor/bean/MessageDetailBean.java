/*
 * Serializable holder of code, msg and a DataDTOX pairing a time string with a list of order
 * details such as names, order number, write-off code, status, paid price and subscribeTime.
 */
package com.jalvimex.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class MessageDetailBean implements Serializable {

    public Integer code;
    public String msg;
    public DataDTOX data;

    public static class DataDTOX implements Serializable {

        public String time;
        public List<DataDTO> data;

        public static class DataDTO implements Serializable {

            public String outpatientName;
            public String categoryName;
            public String serviceName;
            public String orderNo;
            public String orderWriteOffCode;
            /**
             * Boxed Integer, so a missing status reads null and unboxing it throws
             * NullPointerException.
             */
            public Integer orderStatus;
            public String orderPayPrice;
            public String subscribeTime;
        }
    }
}
