/*
 * Sends a wallet transaction report request for one user and period, and reports the outcome
 * through two WalletReportListener instances on the same view model, one built with 0 for
 * success and one with 1 for errors. run builds the request JSON from a TransactionReportRequest
 * through Gson, then checks the active network. With no connection it builds a failure JSON and
 * passes it straight to the error holder with code 503, and nothing is queued. Otherwise it queues
 * an ApiJsonRequest on the shared request queue, and the response callbacks call the holders
 * later.
 */
package com.pririnex.smartq.webutils

import android.net.ConnectivityManager
import android.net.NetworkInfo

import com.android.volley.DefaultRetryPolicy
import com.google.gson.GsonBuilder
import com.pririnex.smartq.backendconstant.BackendConfig
import com.pririnex.smartq.connectionmanager.ConnectionManager
import com.pririnex.smartq.home.account.wallet.WalletViewModel
import com.pririnex.smartq.models.wallet.TransactionReportRequest
import com.pririnex.smartq.utils.AppManager
import com.pririnex.smartq.utils.ApiJsonRequest

import org.json.JSONException
import org.json.JSONObject

class WalletReportTask (private var viewModel: WalletViewModel, private var userId: String, private var reportPeriod: String) {
    fun run() {
        viewModel.isLoading.postValue(true)
        val builder = GsonBuilder()
        builder.serializeNulls()
        val gson = builder.create()
        val reportRequestDTO = TransactionReportRequest(userId, reportPeriod)
        val reportRequestString = gson.toJson(reportRequestDTO)
        // The Gson output is parsed back into a JSONObject so that extra fields such as appversion
        // can be added with put before sending.
        var reportRequestObject = JSONObject(reportRequestString.replace("\\n", "\n"))

        val listenerSuccess = WalletReportListener(viewModel, 0)
        val listenerError = WalletReportListener(viewModel, 1)
        // Stays 504 until a response updates it
        var responseCode = 504
        val requestApiUrl = "v2/app/get_user_wallet_report"
        var errorObj = JSONObject()

        var fireRequest = false

        val connectivityManager: ConnectivityManager = AppManager.getInstance().connectivityManager!!
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        val isConnected: Boolean = activeNetwork != null && activeNetwork.isConnected
        if (!isConnected) {
            try {
                // requestApiUrl always starts with v2/app/, so the failure object gets result,
                // devinfo and message rather than result and extras.
                if (requestApiUrl.startsWith("v2/app/")) {
                    errorObj.put(
                        "result", "fail"
                    )
                    errorObj.put(
                        "devinfo", "fail"
                    )
                    errorObj.put(
                        "message", "Device not connected to internet"
                    )
                } else {
                    errorObj.put(
                        "result", "fail"
                    )
                    errorObj.put(
                        "extras", "Device not connected to internet"
                    )
                }
            } catch (ex: JSONException) {
                // If any put throws, an empty object goes to the error holder instead of a partly
                // filled one.
                errorObj = JSONObject()
            }
        } else {
            fireRequest = true
        }

        if (fireRequest) {
            try {
                reportRequestObject.put("appversion", 205)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val jsonObjReq = ApiJsonRequest(
                BackendConfig.baseUrl + requestApiUrl, reportRequestObject,
                { response ->
                    responseCode = 200
                    // Only this callback changes responseCode, so the error callback reports 504
                    // unless a success came first.
                    listenerSuccess(response, responseCode)
                },
                { _ -> listenerError(JSONObject(), responseCode) }
            )
            jsonObjReq.setRetryPolicy(
                DefaultRetryPolicy(60000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            )
            // Adding request to request queue
            ConnectionManager.instance?.requestQueue?.add(jsonObjReq)
        } else {
            // Offline failures report 503, which keeps them apart from the 504 that a queued
            // request reports when it fails.
            listenerError(errorObj, 503)
        }
    }
}
