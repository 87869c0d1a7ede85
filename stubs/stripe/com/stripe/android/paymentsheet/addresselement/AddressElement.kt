/*
 * Stand-ins for Stripe's address element (not served): its screen, whose navigation graph n0
 * builds; e_2 the content of its routes (0: the address form, 1: the autocomplete), f_2.b the
 * country argument (an optional string), L.a the composable that takes the view model's provider,
 * B a state its composable takes.
 */
package com.stripe.android.paymentsheet.addresselement

import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.core.J
import androidx.compose.runtime.Composer
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import com.stripe.android.uicore.EmptyContent

class AddressElementActivity : ComponentActivity()

class e_2(private val activity: AddressElementActivity, private val kind: Int) :
    (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) =
        EmptyContent.box(composer, null)
}

object f_2 {
    @JvmField
    val b: (NavArgumentBuilder) -> Unit = {
        it.type = NavType.StringType
        it.nullable = true
    }
}

object L {
    @JvmStatic
    fun a(provider: javax.inject.Provider<*>, composer: Composer, changed: Int) =
        EmptyContent.compose(composer, 0x5350000a, null, J(changed, 10, provider))
}

class B
