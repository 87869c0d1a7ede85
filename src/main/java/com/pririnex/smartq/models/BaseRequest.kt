package com.pririnex.smartq.models

/**
 * Fields every request to the server may carry: the action, and the food court and language the
 * user has chosen.
 */
open class BaseRequest {
    var action: String? = null
    private var foodcourt: String? = null
    private var lang: String? = null

    fun getFoodcourt(): String? = foodcourt

    fun getLang(): String? = lang
}
