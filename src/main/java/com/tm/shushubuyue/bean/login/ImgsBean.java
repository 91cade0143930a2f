/*
 * Holds one img string, readable and writable through its accessors.
 */
package com.tm.shushubuyue.bean.login;

public class ImgsBean {

    private String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
