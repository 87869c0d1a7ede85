package com.pririnex.smartq.backendconstant

/**
 * Where the app's server is: a setting, read from the system property "smartq.backend" unless
 * a run sets it; and the key of the values the app encrypts for it ("smartq.key").
 */
object BackendConfig {
    @JvmStatic
    var baseUrl: String = System.getProperty("smartq.backend", "http://127.0.0.1:8080/")

    @JvmStatic
    var encryptionKey: String = System.getProperty("smartq.key", "tte-reset-key-16")
}
