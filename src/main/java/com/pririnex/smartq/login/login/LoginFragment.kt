package com.pririnex.smartq.login.login

import androidx.fragment.app.Fragment

/**
 * The sign-in form.
 */
class LoginFragment : Fragment() {
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
