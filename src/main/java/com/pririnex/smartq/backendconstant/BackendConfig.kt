package com.pririnex.smartq.backendconstant

/**
 * Where the app's server is: a setting, read from the system property "smartq.backend" unless
 * a run sets it.
 */
object BackendConfig {
    @JvmStatic
    var baseUrl: String = System.getProperty("smartq.backend", "http://127.0.0.1:8080/")
}
