/*
 * Builds a vertical screen of two lists, active stamps above past ones, each fed by one of the
 * view model's LiveData streams, and then asks the view model for the stamps. Whenever a stream
 * emits, its list gets a fresh adapter over the new stamps.
 */
package com.pririnex.smartq.offers_loyalty.food_stamps

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.adapter.BindingListAdapter
import com.pririnex.smartq.databinding.StampBinding
import com.pririnex.smartq.models.food_stamp.FoodStamp
import com.pririnex.smartq.offers_loyalty.food_stamps.viewmodels.FoodStampViewModel

/**
 * The user's food stamps: the active ones above the past ones, each with its name, and a claimed
 * one with the collected mark.
 */
class FoodStampActivity : BaseAppActivity() {
    val viewModel by lazy { ViewModelProvider(this)[FoodStampViewModel::class.java] }
    lateinit var activeList: RecyclerView
    lateinit var pastList: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activeList = stampList(viewModel.activeStamps)
        pastList = stampList(viewModel.pastStamps)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(activeList)
            addView(pastList)
        })
        // This runs after both lists observe their streams. fetchStamps asks only once per view
        // model, so a recreated screen is refilled from the LiveData's last value rather than by a
        // new request.
        viewModel.fetchStamps(this)
    }

    private fun stampList(stamps: LiveData<List<FoodStamp>>) = RecyclerView(this).also { list ->
        list.layoutManager = LinearLayoutManager(this)
        stamps.observe(this) {
            // A new adapter replaces the old one on every emission; nothing is diffed.
            list.adapter = BindingListAdapter<StampBinding, FoodStamp>(R.layout.item_stamp, it) { row, stamp ->
                row.stampText.text = stamp.name
                // Only the exact status "claimed" shows the mark. Any other status, null included,
                // uses GONE so the mark takes no row space.
                row.stampCollected.visibility = if (stamp.status == "claimed") View.VISIBLE else View.GONE
            }
        }
    }
}
