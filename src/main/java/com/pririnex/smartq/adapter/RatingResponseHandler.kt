/*
 * Applies a fetched menu-item rating to list rows once a request completes. The response content
 * is copied into the first holder's menu item. The second holder's loader is then swapped for the
 * rating layout showing the star value, and the first holder's owner adapter rebinds the row at
 * position. The two branches differ only in the holder type they cast to, chosen by type.
 */
package com.pririnex.smartq.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.internal.model.u0
import com.pririnex.smartq.connectionmanager.Response
import com.pririnex.smartq.connectionmanager.ResponseHandler
import com.pririnex.smartq.models.menu.Rating
import com.pririnex.smartq.utils.AppUtils

class RatingResponseHandler(
    private val firstHolder: RecyclerView.ViewHolder,
    private val secondHolder: RecyclerView.ViewHolder,
    private val position: Int,
    private val type: Int
) : ResponseHandler {
    override fun responseHandler(
        url: String?,
        statusCode: Int,
        errorMessage: String?,
        response: Response?
    ) {
        when (type) {
            0 -> {
                // A null response or content of another type makes this cast throw, and the menu
                // item's rating must already be non-null for the !! below.
                val rating = response?.body as Rating
                firstHolder as RatingItemHolder
                firstHolder.menuItem.rating!!.star = rating.star
                firstHolder.menuItem.rating!!.totalStarCount = rating.totalStarCount
                secondHolder as RatingItemHolder
                secondHolder.binding.ratingLoader.visibility = View.GONE
                secondHolder.binding.ratingLayout.visibility = View.VISIBLE
                secondHolder.binding.ratingTextView.text =
                    AppUtils.formatNumber(firstHolder.menuItem.rating!!.star, "##,##0.0", "%.1f", 2)
                secondHolder.binding.ratingTextView.u0(firstHolder.menuItem)
                // Rebinding the row lets the adapter redraw it from the updated menu item.
                firstHolder.owner.adapter.notifyItemChanged(position)
            }
            else -> {
                val rating = response?.body as Rating
                firstHolder as RatingItemViewHolder
                firstHolder.menuItem.rating!!.star = rating.star
                firstHolder.menuItem.rating!!.totalStarCount = rating.totalStarCount
                secondHolder as RatingItemViewHolder
                secondHolder.binding.ratingLoader.visibility = View.GONE
                secondHolder.binding.ratingLayout.visibility = View.VISIBLE
                secondHolder.binding.ratingTextView.text =
                    AppUtils.formatNumber(firstHolder.menuItem.rating!!.star, "##,##0.0", "%.1f", 2)
                secondHolder.binding.ratingTextView.u0(firstHolder.menuItem)
                firstHolder.owner.adapter.notifyItemChanged(position)
            }
        }
    }
}
