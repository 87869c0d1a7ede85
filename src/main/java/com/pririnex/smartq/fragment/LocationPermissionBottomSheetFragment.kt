package com.pririnex.smartq.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.databinding.BottomSheetLocationPermissionBinding

/**
 * Asks for the location before the food courts are chosen: allow it (the system's permission
 * request, whose answer goes to the food court selector that shows the sheet), or go on without
 * it, remembering the choice if the box is ticked.
 */
class LocationPermissionBottomSheetFragment : BottomSheetDialogFragment() {
    @JvmField
    var foodCourtSelector: FoodCourtSelector? = null
    lateinit var permissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var binding: BottomSheetLocationPermissionBinding

    fun getBinding() = binding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        foodCourtSelector = context as? FoodCourtSelector
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            foodCourtSelector?.onLocationPermissionResult(result.values.any { it })
            dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetLocationPermissionBinding(inflater.inflate(R.layout.bottom_sheet_location_permission, container, false))
        binding.allowLocationButton.setOnClickListener(LocationPermissionClickListener(this, 0))
        binding.continueWithoutLocationButton.setOnClickListener(LocationPermissionClickListener(this, 1))
        return binding.root
    }
}
