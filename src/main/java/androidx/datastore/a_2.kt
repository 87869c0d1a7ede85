/*
 * Helpers merged under a short name: l turns a typed card expiry into its digits, MMYY, a month
 * from 2 to 9 typed as one digit getting its zero ("525" is 0525, "1225" stays); q finds the
 * navigation of an activity's page frame (its nav host). j is Navigation's
 * NavGraphBuilder.composable (a route, its arguments and its content; bit 1 of the mask leaves the
 * arguments at their default, none), f one of Stripe's composables (not served): an empty box in a
 * restart group that its restart lambda (J, kind 16) composes again.
 */
package androidx.datastore

import android.app.Activity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.J
import androidx.compose.runtime.Composer
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.Navigation
import androidx.navigation.compose.composable
import com.pririnex.compass.time.eat.R
import com.stripe.android.uicore.EmptyContent

object a_2 {
    @JvmStatic
    fun l(input: String): String {
        val digits = input.filter { it.isDigit() }
        return if (digits.isNotEmpty() && digits[0] > '1') "0$digits" else digits
    }

    @JvmStatic
    fun q(activity: Activity): NavController = Navigation.findNavController(activity, R.id.nav_host_fragment)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun j(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: Any, mask: Int) =
        builder.composable(route, if (mask and 2 != 0) emptyList() else arguments!!,
            content = content as AnimatedContentScope.(NavBackStackEntry) -> Unit)

    @JvmStatic
    fun f(state: com.stripe.android.paymentsheet.verticalmode.B, composer: Composer, changed: Int) =
        EmptyContent.compose(composer, 0x53500010, null, J(changed, 16, state))
}
