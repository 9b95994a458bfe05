/*
 * Mutable, open touch record whose fields all default to zero.
 */
package com.didi.sdk.business.broadorder.model

/**
 * 抢单时的触摸信息：输入工具与坐标，上报时用于识别作弊
 */
open class BroadOrderCheatModel {
    var modelType: Int = 0
    var toolType: Int = 0
    var rawX: Float = 0f
    var rawY: Float = 0f

    /**
     * 取 model 的触摸信息
     */
    fun bindCheatModel(model: BroadOrderCheatModel) {
        // Copies toolType and the raw coordinates but leaves this record's modelType unchanged.
        toolType = model.toolType
        rawX = model.rawX
        rawY = model.rawY
    }
}
