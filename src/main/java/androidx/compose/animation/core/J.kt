@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "OPT_IN_USAGE_ERROR")

/*
 * Serves as one reusable callback that takes a composer and an int and stands in for many
 * different composable calls. The integer kind picks a branch, self is cast to that branch's type,
 * and flags is forwarded. Most branches pass flags to d0 with bit 0 forced on and ignore the
 * incoming changed value. Only kind 1 reads changed, uses flags as an item index instead, and may
 * skip its work.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.compose.DialogNavigator
import com.stripe.android.paymentsheet.X1
import com.stripe.android.paymentsheet.j1
import com.stripe.android.ui.core.elements.M0
import com.stripe.android.ui.core.elements.q1
import kotlin.jvm.internal.Lambda

/**
 * kind must match the runtime type of self, because every branch casts self without a check and a
 * mismatch throws ClassCastException when invoked.
 */
class J(
    val flags: Int,
    val kind: Int,
    val self: Any?,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Any kind without its own branch, including 3 and any value below 0 or above 22, reaches
        // the else branch, which casts self to Int?.
        when (kind) {
            // flags or 1 turns 4 into 5 and leaves 5 as 5, so bit 0 is always set before d0 sees
            // the value.
            0 -> {
                (self as K).a(
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            1 -> {
                // The mask 0xb keeps bits 0, 1 and 3, and skipping is considered only when just
                // bit 1 remains: changed 2 or 6 qualifies (6 and 11 is 2), while 3 or 10 does not.
                if ((changed and 0xb) == 2) {
                    // The cast assumes the concrete composer type A, so any other Composer
                    // implementation throws here.
                    val composerImpl = composer as androidx.compose.runtime.A
                    // Even when the bits allow it, H must return true before b0 is called and the
                    // item content is left out.
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val item = self as androidx.compose.foundation.lazy.o
                // Here flags is an absolute item index, so the interval holding it is looked up
                // and its start a is subtracted: index 7 in an interval starting at 5 gives local
                // index 2.
                val interval = item.b.intervals.get(flags)
                val localIndex = flags - interval.startIndex
                // The interval's c must be an h_2, and its c is called with item.c, the local
                // index, the composer and a changed mask of zero.
                val content = (interval.value as androidx.compose.foundation.lazy.h_2).item as Function4<Any?, Int, Composer, Int, Unit>
                content.invoke(
                    item.c,
                    localIndex,
                    composer,
                    0
                )
            }
            // From here on, each branch either calls a method on self or passes self as the first
            // argument of a static function, always adding the composer and the adjusted flags.
            2 -> {
                com.bumptech.glide.b_2.n(
                    self as TextFieldSelectionManager,
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            4 -> {
                (self as ComposeView).a(
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            5 -> {
                (self as androidx.compose.ui.window.o).a(
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            6 -> {
                (self as androidx.compose.ui.window.t).a(
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            7 -> {
                androidx.work.impl.model.f_2.n(
                    self as DialogNavigator,
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            8 -> {
                com.stripe.android.link.ui.g_2.f(
                    self as RowScope,
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            9 -> {
                androidx.work.E.c(
                    self as com.stripe.android.paymentsheet.addresselement.B,
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            10 -> {
                com.stripe.android.paymentsheet.addresselement.L.a(
                    self as javax.inject.Provider<*>,
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            11 -> {
                androidx.work.impl.model.f_2.r(
                    self as Function1<*, *>,
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            12 -> {
                com.google.firebase.crashlytics.internal.model.Z.f(
                    self as com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.o,
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            13 -> {
                com.google.android.gms.dynamite.f_2.w(
                    self as X1,
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            14 -> {
                com.google.android.gms.dynamite.f_2.v(
                    self as j1,
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            15 -> {
                com.google.android.gms.dynamite.f_2.z(
                    self as com.stripe.android.paymentsheet.viewmodels.f_2,
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            16 -> {
                androidx.datastore.a_2.f(
                    self as com.stripe.android.paymentsheet.verticalmode.B,
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            17 -> {
                com.google.android.play.core.appupdate.b_2.e(
                    self as com.stripe.android.paymentsheet.verticalmode.L,
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            18 -> {
                com.google.firebase.crashlytics.internal.model.Z.u(
                    self as com.stripe.android.paymentsheet.verticalmode.r0,
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            19 -> {
                androidx.work.E.a(
                    self as com.stripe.android.ui.core.elements.k_2,
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            20 -> {
                com.bumptech.glide.b_2.j(
                    self as M0,
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            21 -> {
                com.google.firebase.crashlytics.internal.model.Z.s(
                    self as q1,
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            22 -> {
                androidx.camera.core.impl.utils.executor.h_2.g(
                    self as com.stripe.android.uicore.elements.r0,
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
            else -> {
                // This branch accepts a null self, because the cast is to the nullable Int?.
                com.google.android.play.core.appupdate.b_2.o(
                    self as Int?,
                    composer,
                    io.opencensus.trace.export.b_2.d0(flags or 1)
                )
            }
        }
    }
}
