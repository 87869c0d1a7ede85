/*
 * Lists the user's addresses from listViewModel as inflated rows. Tapping a row sets the cart's
 * delivery address and closes the screen, a row's remove button deletes that address through
 * listViewModel, and the form saves a new one through saveViewModel. One progress bar serves both
 * view models. A successful save reloads the list, as onCreate does, with selectDefault true.
 */
package com.pririnex.smartq.address_management

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.address_management.viewmodel.AddressListViewModel
import com.pririnex.smartq.address_management.viewmodel.AddressSaveViewModel
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.models.Address

/**
 * The user's delivery addresses, the default one marked: tap one to deliver there, remove one, or
 * add one (as the default, if ticked).
 */
class AddressListActivity : BaseAppActivity() {
    val listViewModel by lazy { ViewModelProvider(this)[AddressListViewModel::class.java] }
    val saveViewModel by lazy { ViewModelProvider(this)[AddressSaveViewModel::class.java] }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_address_list)
        val progressBar = findViewById<View>(R.id.progressBar)!!
        // The bar hides only when neither view model is loading: each observer also reads the
        // other's value, so a finished list load (false) with a pending save (true) still leaves
        // it VISIBLE.
        listViewModel.loading.observe(this) { progressBar.visibility = if (it || saveViewModel.loading.value == true) View.VISIBLE else View.GONE }
        saveViewModel.loading.observe(this) { progressBar.visibility = if (it || listViewModel.loading.value == true) View.VISIBLE else View.GONE }
        listViewModel.addresses.observe(this) { showAddresses(it ?: emptyList()) }
        listViewModel.isEmpty.observe(this) { findViewById<View>(R.id.emptyText)!!.visibility = if (it) View.VISIBLE else View.GONE }
        listViewModel.error.observe(this) { findViewById<TextView>(R.id.errorText)!!.text = it }
        // Reloads after a save so the new address, ticked default or not, shows up in the list.
        saveViewModel.saved.observe(this) { if (it) listViewModel.load(true) }
        findViewById<Button>(R.id.saveAddressButton)!!.setOnClickListener { save() }
        listViewModel.load(true)
    }

    private fun showAddresses(addresses: List<Address>) {
        val list = findViewById<LinearLayout>(R.id.addressList)!!
        // Rows are rebuilt on every emission; without clearing, the rows of earlier loads would
        // pile up.
        list.removeAllViews()
        // Follows the list actually shown, and a null list arrives here as empty.
        findViewById<View>(R.id.emptyText)!!.visibility = if (addresses.isEmpty()) View.VISIBLE else View.GONE
        for (address in addresses) {
            val row = layoutInflater.inflate(R.layout.item_address, list, false)
            row.findViewById<TextView>(R.id.addressNameText)!!.text = address.name
            row.findViewById<TextView>(R.id.addressLineText)!!.text = address.address
            row.findViewById<View>(R.id.defaultMark)!!.visibility = if (address.addressDefault == true) View.VISIBLE else View.GONE
            row.setOnClickListener {
                // The cart singleton keeps the choice; CartSummaryActivity reads it again in
                // onResume.
                CartV2.instance.setSelectedAddress(address)
                finish()
            }
            row.findViewById<Button>(R.id.removeAddressButton)!!.setOnClickListener { listViewModel.delete(address) }
            list.addView(row)
        }
    }

    private fun save() {
        val name = findViewById<EditText>(R.id.addressNameInput)!!
        val line = findViewById<EditText>(R.id.addressLineInput)!!
        val default = findViewById<CheckBox>(R.id.addressDefaultCheckBox)!!
        // Both texts are trimmed before the Address is built; the checkbox supplies its default
        // flag.
        saveViewModel.save(Address(name.text.toString().trim(), line.text.toString().trim(), default.isChecked), this)
    }
}
