/*
 * BouncyCastle's DHKeyParameters under the short name the app's key encoder reads: b is the
 * group's parameters.
 */
package org.bouncycastle.crypto.params;

public class e_2 extends b_2 {
    public final DHParameters b;

    public e_2(boolean privateKey, DHParameters parameters) {
        super(privateKey);
        this.b = parameters;
    }
}
