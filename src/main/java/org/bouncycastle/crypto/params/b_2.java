/*
 * BouncyCastle's AsymmetricKeyParameter under the short name the app's key encoder
 * (com.google.api.client.testing.http.apache.a_2) takes.
 */
package org.bouncycastle.crypto.params;

public class b_2 extends AsymmetricKeyParameter {
    public b_2(boolean privateKey) {
        super(privateKey);
    }
}
