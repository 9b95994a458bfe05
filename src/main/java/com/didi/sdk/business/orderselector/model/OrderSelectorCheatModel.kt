/*
 * Builds a BroadOrderCheatModel, copying in an optional existing one, then fixing its model type.
 */
package com.didi.sdk.business.orderselector.model

import com.didi.sdk.business.broadorder.model.BroadOrderCheatModel

class OrderSelectorCheatModel(val cheatModel: BroadOrderCheatModel? = null) : BroadOrderCheatModel() {
    init {
        cheatModel?.let { bindCheatModel(it) }
        modelType = 3
    }
}
