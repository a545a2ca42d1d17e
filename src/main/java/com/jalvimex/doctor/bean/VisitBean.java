package com.jalvimex.doctor.bean;

/** One entry of the Mine menu: its title and icon. */
public class VisitBean {
    public String title;
    public int icon;

    public VisitBean(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
