package com.pririnex.smartq.models.scanandgo

import com.pririnex.smartq.models.menu.Rating

/**
 * A dish as a short menu list shows it: its barcode, name and rating.
 */
data class CompactMenuItem(val foodid: String?, val barcode: String?, val foodName: String?, val rating: Rating?)
