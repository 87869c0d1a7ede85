package com.pririnex.smartq.models.dynamiclanding

import android.graphics.drawable.Drawable

/**
 * A row of the account menu: its title, the action it names, the server's icon name and the local
 * icon drawn for it, the web page it opens and its extra settings. The second constructor takes
 * the arguments as Kotlin callers' default-argument form does (bit 2 of the mask leaves the
 * subtitle out, bits 8, 32 and 64 the icon name, page and extra).
 */
data class AccountItem(
    val title: String?,
    val subtitle: String?,
    val action: String?,
    val icon: String?,
    @Transient val drawable: Drawable?,
    val webUrl: String?,
    val accountExtra: AccountExtra?
) {
    constructor(
        title: String?, subtitle: String?, action: String?, icon: String?, drawable: Drawable?,
        webUrl: String?, accountExtra: AccountExtra?, mask: Int, marker: Any?
    ) : this(
        title, if (mask and 2 != 0) null else subtitle, action, if (mask and 8 != 0) null else icon, drawable,
        if (mask and 32 != 0) null else webUrl, if (mask and 64 != 0) null else accountExtra
    )
}

/**
 * The extra settings a location gives an account-menu row.
 */
class AccountExtra

/**
 * A location's account menu, when it configures one.
 */
data class AccountSettings(val accountDynamicList: List<AccountItem>?)
