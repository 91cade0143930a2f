/*
 * Banner reply with the code and msg of BaseBean, but typed directly with a list of ImgsBean
 * images.
 */
package com.tm.shushubuyue.bean.home;

import com.tm.shushubuyue.bean.login.ImgsBean;

import java.util.List;

public class BannerBean {

    private int code;
    private String msg;
    private List<ImgsBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ImgsBean> getData() {
        return data;
    }
}
