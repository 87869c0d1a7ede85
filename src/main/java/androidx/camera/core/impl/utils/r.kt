/*
 * Helpers merged under a short name: B and A fit a width and a height within a layout's
 * Constraints (given as their packed value).
 */
package androidx.camera.core.impl.utils

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth

object r {
    @JvmStatic
    fun B(width: Int, constraints: Long): Int = Constraints(constraints).constrainWidth(width)

    @JvmStatic
    fun A(height: Int, constraints: Long): Int = Constraints(constraints).constrainHeight(height)
}
