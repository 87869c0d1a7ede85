package com.pririnex.smartq.models

/**
 * Fields every request to the server may carry.
 */
open class BaseRequest {
    var action: String? = null
}
