/*
 * BouncyCastle's DHPublicKeyParameters under the short name the app's key encoder reads: c is the
 * public value Y of a library DH public key.
 */
package org.bouncycastle.crypto.params;

import java.math.BigInteger;

public class h_2 extends e_2 {
    public final BigInteger c;

    public h_2(DHPublicKeyParameters key) {
        super(false, key.getParameters());
        this.c = key.getY();
    }
}
