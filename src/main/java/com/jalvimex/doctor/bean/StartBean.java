/*
 * Serializable holder of code, msg and a list of entries with id, title, url, type, createTime and
 * status; title is typed Object and may hold any value.
 */
package com.jalvimex.doctor.bean;

import java.io.Serializable;
import java.util.List;

public class StartBean implements Serializable {

    public Integer code;
    public String msg;
    public List<DataDTO> data;

    public static class DataDTO implements Serializable {

        public Integer id;
        public Object title;
        public String url;
        public Integer type;
        public String createTime;
        public Integer status;
    }
}
