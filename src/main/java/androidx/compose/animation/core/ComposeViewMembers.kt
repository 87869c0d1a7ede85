/*
 * ComposeView's Content as the merged restart lambda (J, kind 4) calls it, a: Kotlin without the
 * Compose compiler sees Content without its composer and changed flags, so it is called through
 * its JVM signature.
 */
package androidx.compose.animation.core

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView

fun ComposeView.a(composer: Composer, changed: Int) {
    ComposeView::class.java.getMethod("Content", Composer::class.java, Int::class.javaPrimitiveType).invoke(this, composer, changed)
}
