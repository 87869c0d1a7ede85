@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

/*
 * Packs two values and two ints so that one of many composable calls can be repeated with a fresh
 * composer. Which int means what depends on the constructor used. invoke switches on variant and
 * casts firstValue and secondValue back to the types that call needs. Variants 0 and 1 call o.a
 * with an index and a value. All other variants pass a flag int with bit 0 set, plus the second
 * int.
 */
package androidx.compose.foundation.lazy

import androidx.compose.ui.graphics.vector.VectorGroup
import com.google.firebase.crashlytics.internal.model.Z
import com.stripe.android.customersheet.n0
import com.stripe.android.paymentsheet.ui.i1
import com.stripe.android.paymentsheet.ui.l0
import com.stripe.android.paymentsheet.verticalmode.b0
import kotlinx.coroutines.G

// Restart lambda shared by several composables; variant selects which one is called again.
class n private constructor(
    val variant: Int,
    val firstValue: Any?,
    val firstInt: Int,
    val secondValue: Any?,
    val secondInt: Int
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    /**
     * Used for variants 0 and 1: firstInt is the index and secondInt holds the flags.
     */
    constructor(provider: m?, index: Int, value: Any?, changed: Int, variant: Int) :
        this(variant = variant, firstValue = provider, firstInt = index, secondValue = value, secondInt = changed)

    /**
     * Used for variants 2 and up: changed goes to firstInt and defaults to secondInt.
     */
    constructor(first: Any?, second: Any?, changed: Int, defaults: Int, variant: Int) :
        this(variant = variant, firstValue = first, firstInt = changed, secondValue = second, secondInt = defaults)

    override fun invoke(composer: androidx.compose.runtime.Composer, changed: Int) {
        when (variant) {
            // Bit 0 of secondInt is set before d0, so 6 becomes 7.
            0 -> (this.firstValue as o).a(
                this.firstInt,
                this.secondValue,
                composer,
                io.opencensus.trace.export.b_2.d0(this.secondInt or 1)
            )
            // The flags sent to o.a swap bits 1 to 3 of secondInt with bits 7 to 9 and always add
            // 0x40. For example, secondInt 6 gives 0x180 or 0x40, which is 0x1C0.
            1 -> {
                // Masking with 0xb keeps bits 0, 1 and 3. The test passes only when bit 1 alone is
                // set among them, so changed 2 or 6 qualifies while 3 or 10 does not.
                if ((changed and 0xb) == 2) {
                    // Only then is the composer cast to runtime.A. When H() is true, b0() is
                    // called and o.a is skipped.
                    val composerImpl = composer as androidx.compose.runtime.A
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                (this.firstValue as m as o).a(
                    this.firstInt,
                    this.secondValue,
                    composer,
                    (this.secondInt shr 6 and 0xe) or 0x40 or (this.secondInt shl 6 and 0x380)
                )
            }
            // Variants 2 to 11 share one shape: firstInt gets bit 0 set and goes through d0, and
            // secondInt is passed as is.
            2 -> G.c(
                this.firstValue as VectorGroup?,
                this.secondValue as Map<*, *>?,
                composer,
                io.opencensus.trace.export.b_2.d0(this.firstInt or 1),
                this.secondInt
            )
            3 -> androidx.work.impl.model.f_2.C(
                this.firstValue as n0?,
                this.secondValue as androidx.compose.ui.Modifier?,
                composer,
                io.opencensus.trace.export.b_2.d0(this.firstInt or 1),
                this.secondInt
            )
            // Here the modifier comes first and the other value second, the reverse of variants 3,
            // 6, 7, 8 and 10. Variant 9 does the same.
            4 -> Z.q(
                this.firstValue as androidx.compose.ui.Modifier?,
                this.secondValue as Function3<*, *, *, *>?,
                composer,
                io.opencensus.trace.export.b_2.d0(this.firstInt or 1),
                this.secondInt
            )
            // The Function0 sits in firstValue here but in secondValue in the last branch.
            5 -> androidx.camera.core.impl.utils.r.g(
                this.firstValue as Function0<*>?,
                this.secondValue as androidx.compose.ui.Modifier?,
                composer,
                io.opencensus.trace.export.b_2.d0(this.firstInt or 1),
                this.secondInt
            )
            6 -> androidx.camera.core.impl.utils.r.k(
                this.firstValue as com.stripe.android.paymentsheet.paymentdatacollection.polling.A?,
                this.secondValue as androidx.compose.ui.Modifier?,
                composer,
                io.opencensus.trace.export.b_2.d0(this.firstInt or 1),
                this.secondInt
            )
            7 -> com.stripe.android.paymentsheet.ui.f_2.a(
                this.firstValue as com.stripe.android.paymentsheet.ui.e_2?,
                this.secondValue as androidx.compose.ui.Modifier?,
                composer,
                io.opencensus.trace.export.b_2.d0(this.firstInt or 1),
                this.secondInt
            )
            8 -> com.google.android.play.core.appupdate.b_2.b(
                this.firstValue as l0?,
                this.secondValue as androidx.compose.ui.Modifier?,
                composer,
                io.opencensus.trace.export.b_2.d0(this.firstInt or 1),
                this.secondInt
            )
            9 -> androidx.work.E.e(
                this.firstValue as androidx.compose.ui.Modifier?,
                this.secondValue as i1?,
                composer,
                io.opencensus.trace.export.b_2.d0(this.firstInt or 1),
                this.secondInt
            )
            // Every variant above 10, and any negative one, falls through to the last branch.
            10 -> androidx.work.impl.model.f_2.t(
                this.firstValue as b0?,
                this.secondValue as androidx.compose.ui.Modifier?,
                composer,
                io.opencensus.trace.export.b_2.d0(this.firstInt or 1),
                this.secondInt
            )
            else -> androidx.camera.core.impl.utils.r.b(
                this.firstValue as com.stripe.android.uicore.elements.h_2?,
                this.secondValue as Function0<*>?,
                composer,
                io.opencensus.trace.export.b_2.d0(this.firstInt or 1),
                this.secondInt
            )
        }
    }
}
