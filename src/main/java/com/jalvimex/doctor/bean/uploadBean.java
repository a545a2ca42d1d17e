package com.jalvimex.doctor.bean;

import java.io.Serializable;

public class uploadBean implements Serializable {


    /**
     * data : {"fileName":"String","url":"String"}
     * msg : String
     * code : Integer
     */

    public DataDTO data;
    public String msg;
    /**
     * code is a boxed Integer and may be null, so unboxing it without a check throws.
     */
    public Integer code;

    public static class DataDTO implements Serializable {
        /**
         * fileName : String
         * url : String
         */

        public String fileName;
        public String url;
    }
}
