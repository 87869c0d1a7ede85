package com.pririnex.smartq.models.scanandgo

import com.pririnex.smartq.models.menu.MenuResponse

/**
 * The menus a scanned code gives, by restaurant id.
 */
data class ScanItemResponse(val menuData: Map<String, MenuResponse>?)
