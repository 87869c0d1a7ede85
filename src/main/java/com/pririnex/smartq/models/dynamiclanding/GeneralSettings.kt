package com.pririnex.smartq.models.dynamiclanding

/**
 * A location's settings, among them which app flows run in the Flutter UI (flow name to flag).
 */
data class GeneralSettings @JvmOverloads constructor(val frontendExtras: FrontendExtras?, val flutterFlows: Map<String, Boolean>? = null)
