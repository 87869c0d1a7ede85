package com.pririnex.smartq.models.order

/**
 * Why the server refused an order: a repeat of an order just placed (to be confirmed), or an alert
 * of a kind ("timeslot_expired", "ofs_quantity"), with the text shown to the user in extras.
 */
data class PlaceOrderFailResponse(val repeatedOrder: Boolean?, val extras: String?, val alert: OrderAlert?)

/**
 * The kind and title of an order's alert, and the dishes it is about (those out of stock).
 */
data class OrderAlert(val alertType: String?, val title: String?, val items: List<String>?)
