/*
 * Gson fills in a command number and its content; getCommand boxes the primitive, so it never
 * returns null, and a missing number reads as 0.
 */
package com.garvidor.didi.gsui.coreservices.command;

import com.google.gson.annotations.SerializedName;

/**
 * 一条动态指令：指令编号与内容
 */
public class CommandResponse {

    @SerializedName("command")
    private long command;
    @SerializedName("content")
    private String content;

    public Long getCommand() {
        return command;
    }

    public String getContent() {
        return content;
    }
}
