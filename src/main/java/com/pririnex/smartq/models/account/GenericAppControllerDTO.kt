package com.pririnex.smartq.models.account

import com.pririnex.smartq.models.BaseRequest

/**
 * A request for a server action named by its path (such as a notification's action path); the
 * server answers with the page to open.
 */
class GenericAppControllerDTO : BaseRequest()
