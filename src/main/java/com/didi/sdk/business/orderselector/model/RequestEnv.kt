/*
 * An immutable pairing of the request scene and the operation type for a request.
 */
package com.didi.sdk.business.orderselector.model

import com.didi.sdk.business.orderselector.constants.OperationType
import com.didi.sdk.business.orderselector.constants.RequestScene

class RequestEnv(val requestScene: RequestScene, val operationType: OperationType)
