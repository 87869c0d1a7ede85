package com.pririnex.smartq.location

import android.location.Location

/**
 * Where the user was last found (by the food court chooser, with the user's leave), or null.
 */
object LocationHolder {
    @JvmStatic
    var location: Location? = null
}
