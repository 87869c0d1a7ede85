/*
 * BouncyCastle's KeyEncoder under the short name the app's DH key encoder
 * (com.google.api.client.testing.http.apache.a_2) implements: d is getEncoded.
 */
package org.bouncycastle.crypto;

import org.bouncycastle.crypto.params.b_2;

public interface p {
    byte[] d(b_2 key);
}
