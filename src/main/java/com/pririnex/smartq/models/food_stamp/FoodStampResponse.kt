package com.pririnex.smartq.models.food_stamp

/**
 * The user's food stamps (cards that fill up with orders and then give a reward).
 */
data class FoodStampResponse(val foodStampList: List<FoodStamp>?)

/**
 * One food stamp: its name and status (active, collecting, claimed or expired).
 */
data class FoodStamp(val id: String?, val name: String?, val status: String?)
