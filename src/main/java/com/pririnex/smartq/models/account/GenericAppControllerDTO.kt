package com.pririnex.smartq.models.account

import com.pririnex.smartq.models.BaseRequest

/**
 * Asks the server for what one of its actions (a page such as the wallet's terms, or a
 * notification's action path) gives the app.
 */
class GenericAppControllerDTO : BaseRequest()
