package com.pririnex.smartq.models.wallet.link

import android.os.Bundle

/**
 * A step of linking a wallet: starting Amazon Pay's link, and going on with the result its screen
 * gave (request and result codes and data, in a Bundle).
 */
sealed class LinkParams {
    object AmazonSDKInitLinkParams : LinkParams()

    class AmazonSDKContinueLinkParams(val bundle: Bundle) : LinkParams()
}
