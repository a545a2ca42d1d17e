/*
 * Serializable holder of code, msg and one DataDTO with userSig and userImId strings.
 */
package com.jalvimex.doctor.bean;

import java.io.Serializable;

public class Sinbean implements Serializable {

    public Integer code;
    public String msg;
    public DataDTO data;

    public static class DataDTO implements Serializable {

        public String userSig;
        public String userImId;
    }
}
