package com.pririnex.smartq.accesscode

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.login.login.LoginFragment

/**
 * Sign-in for users who do not know their access code: the sign-in form, and over it the forms it
 * opens (sign-up, password reset), which back closes.
 */
class LogActivity : BaseAppActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().add(android.R.id.content, LoginFragment()).commit()
    }

    fun show(form: Fragment) {
        supportFragmentManager.beginTransaction().add(android.R.id.content, form).addToBackStack(null).commit()
    }
}
