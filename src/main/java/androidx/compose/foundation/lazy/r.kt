/*
 * Ends a measure pass. The caller's width and height each get a fixed offset added, then go
 * through r.B and r.A with the constraints. The results reach t() on the scope together with an
 * empty map and the placement block.
 */
package androidx.compose.foundation.lazy

class r(
    val scope: androidx.compose.foundation.lazy.layout.y?,
    val constraints: Long,
    val widthOffset: Int,
    val heightOffset: Int
) : Function3<Int, Int, Function1<*, *>, Any?> {
    /**
     * For example, width 100 with widthOffset 16 hands 116 to r.B. scope must be a layout.z, or
     * the cast throws.
     */
    override fun invoke(width: Int, height: Int, placement: Function1<*, *>): Any? {
        val layoutWidth = androidx.camera.core.impl.utils.r.B(width + this.widthOffset, this.constraints)
        val layoutHeight = androidx.camera.core.impl.utils.r.A(height + this.heightOffset, this.constraints)
        return (this.scope as androidx.compose.foundation.lazy.layout.z).t(
            layoutWidth,
            layoutHeight,
            emptyMap<Any?, Any?>(),
            placement
        )
    }
}
