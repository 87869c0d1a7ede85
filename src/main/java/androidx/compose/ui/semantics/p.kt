/*
 * Compose's SemanticsProperties under the short name the app's card form reads: h is Heading.
 */
package androidx.compose.ui.semantics

object p {
    @JvmField
    val h = SemanticsProperties.Heading
}
