/*
 * Serializable holder of code, msg and a list of order entries with user names, clinic, category
 * and service names, order number, status, time, paid price, imId and write-off code.
 */
package com.jalvimex.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class SeeSubscribeBean implements Serializable {

    public Integer code;
    public String msg;
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {

        public String userName;
        public String userNickName;
        public String outpatientName;
        public String categoryName;
        public String serviceName;
        public String orderNo;
        public Integer orderStatus;
        public String subscribeTime;
        /**
         * Boxed Double here, so it may be null and must be checked before unboxing.
         */
        public Double orderPayPrice;
        public String imId;
        public String writeOffCode;
    }
}
