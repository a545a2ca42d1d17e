/*
 * Holder of code, msg and one DataBean with an id, a type and a content string.
 */
package com.jalvimex.doctor.bean;

public class CommonTextBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int id;
        public String type;
        public String content;
    }
}
