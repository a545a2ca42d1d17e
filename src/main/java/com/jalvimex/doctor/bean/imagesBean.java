/*
 * Serializable pair of type and url; coverImg is set only through the field.
 */
package com.jalvimex.doctor.bean;

import java.io.Serializable;

public class imagesBean implements Serializable {
    public String type;
    public String url;
    public String coverImg;


    public imagesBean() {

    }

    public imagesBean(String type, String url) {
        this.type = type;
        this.url = url;
    }
}
