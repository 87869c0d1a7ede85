/*
 * Stand-in (see FirebaseDynamicLinks): the pending dynamic link, under the short name its callers
 * use; a() gives the link.
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class b_2 {
    private final Uri link;

    public b_2(Uri link) {
        this.link = link;
    }

    public Uri a() {
        return link;
    }
}
