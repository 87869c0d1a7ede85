package com.pririnex.smartq.adapter

/**
 * A list of items whose rows open and close (ExpandViewHolder).
 */
class ItemListAdapter {
    companion object {
        const val DEFAULT_FLAG = 0
    }
}
