/*
 * Gson fills the command list from the JSON key named by CommandConfig.COMMAND_TAG; the list is
 * null when that key is missing.
 */
package com.garvidor.didi.gsui.coreservices.command;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 服务端下发的动态指令列表
 */
public class CommandListResponse {

    @SerializedName(CommandConfig.COMMAND_TAG)
    private List<CommandResponse> commandList;

    public List<CommandResponse> getCommandList() {
        return commandList;
    }
}
