/*
 * Stand-in for Firebase Auth's token-result builder (not served): c is the token, a builds the
 * GetTokenResult.
 */
package com.google.firebase.auth.internal;

import com.google.firebase.auth.GetTokenResult;

public final class D {
    public String c;

    public GetTokenResult a() {
        return new GetTokenResult(c);
    }
}
