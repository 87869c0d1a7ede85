package com.pririnex.smartq.connectionmanager

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import com.android.volley.toolbox.HurlStack
import java.io.File

/**
 * The app's one Volley request queue, made by AppBootstrap: HttpURLConnection with a disk cache.
 */
class ConnectionManager(context: Context) {
    val requestQueue = RequestQueue(DiskBasedCache(File(context.cacheDir, "volley")), BasicNetwork(HurlStack())).apply { start() }

    companion object {
        @JvmStatic
        var instance: ConnectionManager? = null
    }
}
