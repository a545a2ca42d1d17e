/*
 * Serializable three-level holder: code, msg, total and rows; each row carries service, price and
 * store details plus a scheduleList, each schedule entry has a date, time and weekName and a
 * timeList of slots. Fields are public and mutable with no logic.
 */
package com.jalvimex.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class AttendanceRecordBean implements Serializable {

    /**
     * Boxed types let each number be null when unset; unboxing such a null into an int or double
     * throws NullPointerException.
     */
    public Integer code;
    public String msg;
    public Integer total;
    public List<RowsBean> rows;

    public static class RowsBean implements Serializable {

        public String id;
        public Integer serviceId;
        public String businessTypeName;
        public String serviceTitle;
        public Double onlinePrice;
        public Double outpatientPrice;
        public Integer medicalId;
        public String serviceLogo;
        public Integer outpartmentId;
        public String outpientLogo;
        public String storeName;
        public Integer recordType;
        public Integer auditStatus;
        public List<ScheduleListBean> scheduleList;
        /**
         * Primitive and initialised, so it starts false on each new instance and never reads null,
         * unlike the boxed fields above.
         */
        public boolean dShouw=false;

        public static class ScheduleListBean implements Serializable{

            public Integer id;
            public Integer recordId;
            public String setinDate;
            public String setinTime;
            public String weekName;
            public List<TimeListDTO> timeList;

            public static class TimeListDTO implements Serializable {

                public Integer recordId;
                public Integer serviceDateId;
                public String setinDate;
                public String setinTime;
                /**
                 * Primitive int, so an unset value reads 0 rather than null.
                 */
                public int isAppointment;
                /**
                 * Starts false on each new slot instance.
                 */
                public boolean onclick=false;
            }
        }
    }
}
