/*
 * Read-only refresh reply, filled reflectively: four flag values come as Strings and member_time
 * as a long, which stays 0 when the reply omits it.
 */
package com.tm.shushubuyue.bean.activity;

public class refrebean {

    private String is_pay;
    private String is_verify;
    private String check_skill;
    private String tips_switch;
    private long member_time;

    public String getIs_pay() {
        return is_pay;
    }

    public String getIs_verify() {
        return is_verify;
    }

    public String getCheck_skill() {
        return check_skill;
    }

    public String getTips_switch() {
        return tips_switch;
    }

    public long getMember_time() {
        return member_time;
    }
}
