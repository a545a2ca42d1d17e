/*
 * Serializable holder of code, msg and one DataDTO naming a file by url and fileName.
 */
package com.jalvimex.doctor.bean;

import java.io.Serializable;

public class FileInfoBean implements Serializable {

    public Integer code;
    public String msg;
    public DataDTO data;

    public static class DataDTO implements Serializable {

        public String url;
        public String fileName;
    }
}
