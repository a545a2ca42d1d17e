/*
 * Holds content, pic and picVoid, which starts as an empty list rather than null.
 */
package com.jalvimex.doctor.bean;

import java.util.ArrayList;
import java.util.List;

public class CicleBean {

    public String content;
    public String pic;
    public List<imagesBean> picVoid = new ArrayList<>();
}
