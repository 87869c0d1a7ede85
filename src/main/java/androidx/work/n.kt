/*
 * WorkManager's JobListenableFuture (work-runtime is not served) under the short name its job's
 * completion (n0, selector 9) uses: a is the future the job's end settles.
 */
package androidx.work

import com.google.common.util.concurrent.SettableFuture

class n {
    @JvmField
    val a: SettableFuture<Any?> = SettableFuture.create()
}
