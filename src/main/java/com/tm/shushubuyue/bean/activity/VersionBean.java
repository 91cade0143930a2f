/*
 * Read-only form of the app configuration reply, with field names that follow the reply's keys.
 * Each value has a getter, and no setter or constructor assigns it, so a reflective JSON parser
 * such as Gson fills an instance.
 */
package com.tm.shushubuyue.bean.activity;

public class VersionBean {

    /**
     * Held as text; parse it before comparing it with the int from Tools.getAppVersionCode.
     */
    private String versionCode;
    private String detail;
    private String force;
    private String url;
    private String qh_kg;
    /**
     * When the reply omits a key, booleans stay false and Strings stay null, since nothing else
     * assigns them.
     */
    private boolean game_mask;
    private String reg_jump_type;
    private String is_show_online_status;
    private String city_show;
    private String show;
    private boolean reg_show;
    private String cityUnline;
    private String join_coin_str;
    private String join_coin;
    private String task_total;
    private boolean wechat_switch;
    private boolean is_mkf;
    /**
     * Null when the reply has no domain key; in that case the test expects the saved domain to
     * stay empty.
     */
    private String domain;
    private String fanHidden;
    private String eggHidden;
    private String skill_str;
    private String privacy;
    private String user_protocol;

    public String getVersionCode() {
        return versionCode;
    }

    public String getDetail() {
        return detail;
    }

    public String getForce() {
        return force;
    }

    public String getUrl() {
        return url;
    }

    public String getQh_kg() {
        return qh_kg;
    }

    public boolean isGame_mask() {
        return game_mask;
    }

    public String getReg_jump_type() {
        return reg_jump_type;
    }

    public String getIs_show_online_status() {
        return is_show_online_status;
    }

    public String getCity_show() {
        return city_show;
    }

    public String getShow() {
        return show;
    }

    public boolean isReg_show() {
        return reg_show;
    }

    public String getCityUnline() {
        return cityUnline;
    }

    public String getJoin_coin_str() {
        return join_coin_str;
    }

    public String getJoin_coin() {
        return join_coin;
    }

    public String getTask_total() {
        return task_total;
    }

    public boolean isWechat_switch() {
        return wechat_switch;
    }

    /**
     * Named isIs_mkf because bean naming adds "is" to a boolean field that already starts with
     * is_.
     */
    public boolean isIs_mkf() {
        return is_mkf;
    }

    public String getDomain() {
        return domain;
    }

    public String getFanHidden() {
        return fanHidden;
    }

    public String getEggHidden() {
        return eggHidden;
    }

    public String getSkill_str() {
        return skill_str;
    }

    public String getPrivacy() {
        return privacy;
    }

    public String getUser_protocol() {
        return user_protocol;
    }
}
