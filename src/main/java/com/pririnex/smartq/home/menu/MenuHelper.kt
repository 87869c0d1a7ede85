package com.pririnex.smartq.home.menu

/**
 * Helps a menu screen with its dishes; the scan menu holds one for its screen.
 */
class MenuHelper
