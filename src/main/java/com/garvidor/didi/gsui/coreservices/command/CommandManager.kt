/*
 * Routes server-pushed command JSON to pluggable handlers. The single instance indexes each
 * CommandModule loaded through SpiUtil by its id. parseCommand decodes a payload, and dispatch
 * calls each matching module's onExec with the entry's content.
 */
package com.garvidor.didi.gsui.coreservices.command

import android.util.Log
import com.didichuxing.foundation.spi.SpiUtil
import com.google.gson.Gson

class CommandManager {

    private val mCommandMap = HashMap<Long,CommandModule>()

    private object Helper {
        val instance = CommandManager()
    }
    companion object {
        fun getInstance(): CommandManager {
            return Helper.instance
        }

        fun hasCommand(commands: String?): Boolean {
            return commands?.contains(CommandConfig.COMMAND_TAG) ?: false
        }
    }

    /**
     * If two modules report the same id, the one loaded later replaces the earlier.
     */
    private constructor() {
        SpiUtil.load(CommandModule::class.java).forEach {
            val command = it.getCommand()
            mCommandMap[command] = it
            Log.d("CommandManager", "mCommandMap size : ${mCommandMap.size}")
        }
    }

    fun parseCommand(commands: String?) {
        commands?.let {
            try {
                val commandListResponse = Gson().fromJson(it, CommandListResponse::class.java)
                dispatch(commandListResponse?.getCommandList())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun dispatch(commands: List<CommandResponse?>?) {
        commands?.forEach {
            // Null entries and ids with no registered module are skipped. Each handler runs in its
            // own try, so one failure does not stop the rest.
            if (it != null && mCommandMap.containsKey(it.getCommand())) {
                try {
                    mCommandMap[it.getCommand()]?.onExec(it.getContent())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
