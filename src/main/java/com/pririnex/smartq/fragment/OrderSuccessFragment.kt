package com.pririnex.smartq.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.accesscode.ResponseDispatcher
import com.pririnex.smartq.databinding.FragmentOrderSuccessBinding
import com.pririnex.smartq.models.ResponseBaseDTO
import com.pririnex.smartq.utils.AppManager

/**
 * An order once it is placed (the arguments "orderid" and "position", the order's place among the
 * cart's QR codes): the user marks it served when they have their food.
 */
class OrderSuccessFragment : Fragment() {
    lateinit var mBinding: FragmentOrderSuccessBinding
    val viewModel by lazy { ViewModelProvider(this)[OrderSuccessViewModel::class.java] }
    var orderId: String? = null
    var position = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentOrderSuccessBinding(inflater.inflate(R.layout.fragment_order_success, container, false))
        orderId = arguments?.getString("orderid")
        position = arguments?.getInt("position") ?: 0
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.orderStatusText.text = orderId
        viewModel.orderServed.observe(viewLifecycleOwner) { served ->
            if (served) mBinding.orderStatusText.setText(R.string.order_served)
            mBinding.markServedButton.isEnabled = !served
        }
        mBinding.markServedButton.setOnClickListener { markServed() }
    }

    private fun markServed() {
        val id = orderId ?: return
        val userService = AppManager.getInstance().userService ?: return
        mBinding.loaderLayout.visibility = View.VISIBLE
        mBinding.contentLayout.visibility = View.GONE
        userService.post(ResponseDispatcher(this, id, ResponseDispatcher.ORDER_SUCCESS_MARK_SERVED), "ORDER_SERVED",
            "v2/app/order_served", mapOf("orderid" to id), ResponseBaseDTO::class.java)
    }
}
