package com.pririnex.smartq.models

/**
 * A page of the server's that the app opens: its address.
 */
data class WebURLDTO(val url: String?)
