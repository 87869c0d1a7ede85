package com.pririnex.smartq.connectionmanager

/**
 * The parsed answer to a request: the typed body, and for some requests further typed data.
 */
class Response(var body: Any? = null, var data: Any? = null)
