package com.pririnex.smartq.backendconstant

/**
 * Where the app's server is: a setting, read from the system property "smartq.backend" unless
 * a run sets it; the key of the values the app encrypts for it ("smartq.key"); and the beta
 * dialog's password ("smartq.betaPassword"), which the app does not hold: unset, none opens it.
 */
object BackendConfig {
    @JvmStatic
    var baseUrl: String = System.getProperty("smartq.backend", "http://127.0.0.1:8080/")

    @JvmStatic
    var encryptionKey: String = System.getProperty("smartq.key", "tte-reset-key-16")

    @JvmStatic
    var betaPassword: String? = System.getProperty("smartq.betaPassword")
}
