/*
 * Helpers merged under a short name: l turns a typed card expiry into its digits, MMYY, a month
 * from 2 to 9 typed as one digit getting its zero ("525" is 0525, "1225" stays); q finds the
 * navigation of an activity's page frame (its nav host).
 */
package androidx.datastore

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.pririnex.compass.time.eat.R

object a_2 {
    @JvmStatic
    fun l(input: String): String {
        val digits = input.filter { it.isDigit() }
        return if (digits.isNotEmpty() && digits[0] > '1') "0$digits" else digits
    }

    @JvmStatic
    fun q(activity: Activity): NavController = Navigation.findNavController(activity, R.id.nav_host_fragment)
}
