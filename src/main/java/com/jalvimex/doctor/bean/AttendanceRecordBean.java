package com.jalvimex.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class AttendanceRecordBean implements Serializable {

    /**
     * Boxed Integer and Double fields stay null when not set, and unboxing a null one throws
     * NullPointerException.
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
         * dShouw and onclick start false on construction.
         */
        public boolean dShouw=false;

        /**
         * Every nested level is Serializable, so the whole tree serializes together.
         */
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
                 * isAppointment is a primitive int, so it reads 0 when never set, unlike the boxed
                 * ids beside it.
                 */
                public int isAppointment;
                public boolean onclick=false;
            }
        }
    }
}
