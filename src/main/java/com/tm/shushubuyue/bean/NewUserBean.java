/*
 * Holds one user record with a like count and a list of UserMsg entries. Both classes offer
 * setters only, so values go in through them or through reflection, and nothing here reads them
 * back.
 */
package com.tm.shushubuyue.bean;

import java.util.List;

public class NewUserBean {

    private String id;
    private String like_num;
    /**
     * A String set on its own, so nothing keeps it equal to the real size of msg_list.
     */
    private String msg_listSize;
    private List<UserMsg> msg_list;

    public void setId(String id) {
        this.id = id;
    }

    public void setLike_num(String like_num) {
        this.like_num = like_num;
    }

    public void setMsg_listSize(String msg_listSize) {
        this.msg_listSize = msg_listSize;
    }

    public void setMsg_list(List<UserMsg> msg_list) {
        this.msg_list = msg_list;
    }

    public static class UserMsg {

        private String id;
        private String msg;
        private String head;
        private String name;

        public void setId(String id) {
            this.id = id;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
