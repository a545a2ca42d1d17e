/*
 * Ties a local image path to its server URL plus an int statu; the two-argument constructor leaves
 * path null.
 */
package com.jalvimex.doctor.bean;

public class imgBean {


    public String path;//本地图片路径
    public String pathURl;//本地图片对应服务器路径
    public int statu;


    public imgBean() {

    }

    public imgBean(String pathURl, int statu) {
        this.pathURl = pathURl;
        this.statu = statu;
    }

    public imgBean(String path, String pathURl, int statu) {
        this.path = path;
        this.pathURl = pathURl;
        this.statu = statu;
    }
}
