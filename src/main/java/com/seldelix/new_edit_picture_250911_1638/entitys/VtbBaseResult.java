package com.seldelix.new_edit_picture_250911_1638.entitys;

/** The server's reply: a code (10000 is success), a message and the data it carries. */
public class VtbBaseResult {
    private int code;
    private String msg;
    private Object data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public Object getData() { return data; }
}
