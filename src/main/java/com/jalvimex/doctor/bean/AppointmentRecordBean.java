/*
 * Plain data holder with public fields and no logic: code, msg and data, where data pairs a time
 * string with a list of per-user entries.
 */
package com.jalvimex.doctor.bean;

import java.util.List;

public class AppointmentRecordBean {

    public int code;
    public String msg;
    public DataBeanX data;

    @Override
    public String toString() {
        // Null fields print as null; DataBeanX has no toString, so a set data prints as its class
        // name and hash.
        return "AppointmentRecordBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    public static class DataBeanX {

        public String time;
        public List<DataBean> data;

        public static class DataBean {

            public String userId;
            public String userName;
            public String userImId;
            public String nickName;
            public String userHeadPic;
            public String subscribeTime;
        }
    }
}
