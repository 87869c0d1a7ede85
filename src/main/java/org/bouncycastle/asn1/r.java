/*
 * BouncyCastle's ASN1Primitive under the short name the app's ASN.1 output stream
 * (com.google.api.client.testing.http.apache.a_2) writes, over the library's own primitive: m
 * (encode) writes it through that stream's tag, length and content methods. A sequence or set
 * writes its elements in turn, with an indefinite length on the plain (BER) stream and a definite
 * one on a DER or DL stream (Y); any other primitive writes the content of its DER form.
 */
package org.bouncycastle.asn1;

import com.google.api.client.testing.http.apache.a_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;

public class r implements e_2 {
    public final ASN1Primitive primitive;

    public r(ASN1Primitive primitive) {
        this.primitive = primitive;
    }

    @Override
    public r c() {
        return this;
    }

    public void m(a_2 out, boolean withTag) throws IOException {
        if (primitive instanceof ASN1Sequence || primitive instanceof ASN1Set) {
            int tag = primitive instanceof ASN1Sequence ? 0x30 : 0x31;
            ASN1Encodable[] elements = primitive instanceof ASN1Sequence
                    ? ((ASN1Sequence) primitive).toArray() : ((ASN1Set) primitive).toArray();
            e_2[] wrapped = new e_2[elements.length];
            for (int i = 0; i < elements.length; i++) {
                wrapped[i] = new r(elements[i].toASN1Primitive());
            }
            if (!(out instanceof Y)) {
                out.p(withTag, tag, wrapped);
                return;
            }
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            new Y(content, ((Y) out).kind).m(new Enumeration<e_2>() {
                int next;

                public boolean hasMoreElements() {
                    return next < wrapped.length;
                }

                public e_2 nextElement() {
                    return wrapped[next++];
                }
            });
            out.n(tag, content.toByteArray(), withTag);
            return;
        }
        byte[] der = primitive.getEncoded(ASN1Encoding.DER);
        int pos = 0;
        int flags = der[pos] & 0xE0;
        int tagNo = der[pos++] & 0x1F;
        if (tagNo == 0x1F) {
            tagNo = 0;
            int b;
            do {
                b = der[pos++] & 0xFF;
                tagNo = (tagNo << 7) | (b & 0x7F);
            } while ((b & 0x80) != 0);
        }
        int length = der[pos++] & 0xFF;
        if (length > 127) {
            pos += length & 0x7F;
        }
        byte[] content = new byte[der.length - pos];
        System.arraycopy(der, pos, content, 0, content.length);
        out.o(content, flags, tagNo, withTag);
    }
}
