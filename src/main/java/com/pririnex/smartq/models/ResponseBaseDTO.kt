package com.pririnex.smartq.models

/**
 * The server's plain confirmation of a request: its message.
 */
data class ResponseBaseDTO(val message: String?)
