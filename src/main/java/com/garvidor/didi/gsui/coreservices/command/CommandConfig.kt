/*
 * Holds the numeric command ids that command modules register under, plus the tag text used to
 * spot command payloads.
 */
package com.garvidor.didi.gsui.coreservices.command

class CommandConfig {

    companion object {

        /**
         * CommandManager.hasCommand only checks that a payload contains this text as a substring;
         * it does not parse the JSON.
         */
        const val COMMAND_TAG = "dynamic_command"

        /**
         * 音频录制
         */
        const val AUDIO_RECORD : Long = 1000

        /**
         * 域名下距离关闭
         */
        const val CLEAR_DIST : Long = 1001

        /**
         * 下发指令
         */
        const val EXEC_API : Long = 1002

        /**
         * 拉取模式设置信息
         */
        const val FETCH_MODE_SETTING_DATA : Long = 1003

        /**
         * 打开模式设置刷新
         */
        const val OPEN_MODE_SETTING_REFRESH : Long = 1004

        /**
         * web页
         */
        const val SCHEME_WEB : Long = 1005

        /**
         * 开始toast/TTS
         */
        const val START_TOAST_OR_TTS : Long = 1006
    }
}
