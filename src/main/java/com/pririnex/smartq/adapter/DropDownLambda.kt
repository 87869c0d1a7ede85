/*
 * Shows the controller's drop-down list when invoked.
 */
package com.pririnex.smartq.adapter

class DropDownLambda(private val viewHolder: DropDownController) {
    fun invoke() {
        viewHolder.binding.dropDownView.showDropDown()
    }
}
