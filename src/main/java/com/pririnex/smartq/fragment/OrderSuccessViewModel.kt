package com.pririnex.smartq.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The order screen's state: whether the order has been served.
 */
class OrderSuccessViewModel : ViewModel() {
    val orderServed = MutableLiveData(false)
}
