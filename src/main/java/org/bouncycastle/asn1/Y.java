/*
 * BouncyCastle's DEROutputStream (kind 0) and DLOutputStream (kind 1) under the short name the
 * app's ASN.1 output stream (com.google.api.client.testing.http.apache.a_2) builds them by: the
 * same writer, whose primitives write their definite-length form.
 */
package org.bouncycastle.asn1;

import com.google.api.client.testing.http.apache.a_2;

import java.io.OutputStream;

public class Y extends a_2 {
    public final int kind;

    public Y(OutputStream out, int kind) {
        super(out);
        this.kind = kind;
    }
}
