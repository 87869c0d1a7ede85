package com.pririnex.smartq.models.location

/**
 * A location's colours: the buttons' background.
 */
data class Theme(val buttonbackground: String?)
