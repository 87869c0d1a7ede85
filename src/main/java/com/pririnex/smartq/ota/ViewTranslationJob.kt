/*
 * Runs translateTree on one root view. If that throws an exception, it prints the exception and
 * cancels the given scope, which ends the coroutine that scope belongs to.
 */
package com.pririnex.smartq.ota

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class ViewTranslationJob(
    private val changer: ViewTextChanger,
    private val view: View
) {

    suspend fun translate(scope: CoroutineScope) {
        try {
            changer.translateTree(view)
        } catch (e: Exception) {
            e.printStackTrace()
            scope.cancel()
        }
    }

}
