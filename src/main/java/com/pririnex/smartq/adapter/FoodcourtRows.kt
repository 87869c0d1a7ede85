package com.pririnex.smartq.adapter

/** A row of the food court chooser's searched list: the name of the category the food courts below it are in. */
data class CategoryHeader(val name: String)

/** A row of the food court chooser's searched list: the line between two categories. */
object ListSeparator
