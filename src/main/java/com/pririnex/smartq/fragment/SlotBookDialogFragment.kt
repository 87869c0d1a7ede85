package com.pririnex.smartq.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.google.gson.Gson
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.address_management.viewmodel.ResponseDispatcher
import com.pririnex.smartq.databinding.DialogSlotBookBinding
import com.pririnex.smartq.models.foodcourt.Slot
import com.pririnex.smartq.models.foodcourt.SlotBookDTO
import com.pririnex.smartq.models.foodcourt.SlotOption
import com.pririnex.smartq.utils.AppManager
import kotlin.jvm.internal.Ref

/**
 * Books a time slot (the "slot" argument), on its own or for an order (with the "option"
 * argument): the screen that shows it (parent fragment or activity) hears of the booking; a
 * refusal is shown in place of the slot.
 */
class SlotBookDialogFragment : DialogFragment() {
    lateinit var mBinding: DialogSlotBookBinding
    lateinit var slot: Slot
    private var option: SlotOption? = null
    val listener: SlotBookListener? get() = parentFragment as? SlotBookListener ?: activity as? SlotBookListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        slot = Gson().fromJson(requireArguments().getString("slot"), Slot::class.java)
        option = requireArguments().getString("option")?.let { Gson().fromJson(it, SlotOption::class.java) }
        mBinding = DialogSlotBookBinding(inflater.inflate(R.layout.dialog_slot_book, container, false))
        mBinding.slotDetailsView.text = getString(R.string.slot_at, slot.time)
        mBinding.bookSlotButton.setOnClickListener { book() }
        mBinding.cancelSlotButton.setOnClickListener { dismiss() }
        return mBinding.root
    }

    /** Shows or hides the loader while the booking is on its way. */
    fun showLoading(loading: Boolean) {
        mBinding.slotProgress.visibility = if (loading) View.VISIBLE else View.GONE
        mBinding.bookSlotButton.isEnabled = !loading
    }

    private fun book() {
        val userService = AppManager.getInstance().userService ?: return
        showLoading(true)
        val tag = if (option != null) "book_slot_order" else "book_slot"
        val chosen = Ref.ObjectRef<SlotOption>().apply { element = option }
        userService.postData(ResponseDispatcher(4, this, tag, chosen), tag, "v2/app/book_slot",
            mapOf("slotid" to slot.slotid, "option" to option?.id), SlotBookDTO::class.java)
    }

    companion object {
        @JvmStatic
        fun newInstance(slot: Slot, option: SlotOption?) = SlotBookDialogFragment().apply {
            arguments = Bundle().apply {
                putString("slot", Gson().toJson(slot))
                option?.let { putString("option", Gson().toJson(it)) }
            }
        }
    }
}
