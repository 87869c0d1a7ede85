/*
 * BouncyCastle's ASN1Encodable under the short name the app's ASN.1 output stream
 * (com.google.api.client.testing.http.apache.a_2) writes: c is toASN1Primitive.
 */
package org.bouncycastle.asn1;

public interface e_2 {
    r c();
}
