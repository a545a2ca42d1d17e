/*
 * Holds seven string values, ta1 to ta7, which the single constructor sets together; there is no
 * no-argument constructor.
 */
package com.jalvimex.doctor.bean;

public class sdkBean {
    public String ta1;
    public String ta2;
    public String ta3;
    public String ta4;
    public String ta5;
    public String ta6;
    public String ta7;

    public sdkBean(String ta1, String ta2, String ta3, String ta4, String ta5, String ta6, String ta7) {
        this.ta1 = ta1;
        this.ta2 = ta2;
        this.ta3 = ta3;
        this.ta4 = ta4;
        this.ta5 = ta5;
        this.ta6 = ta6;
        this.ta7 = ta7;
    }
}
