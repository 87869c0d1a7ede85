/*
 * Adapts one wrapped object, held in a, to many unrelated callback interfaces, and also works as a
 * streaming ASN.1 encoder. Each callback casts a to the type it needs, so an instance only works
 * for the callbacks that match what it wraps. For encoding, a is an OutputStream. r and m hand
 * each element to s, and the element's own m calls back into t or n/o. Those write tag and length
 * bytes through q and content through l, and p frames a list in indefinite-length form. Every byte
 * reaches the stream through j and l, always in the order tag, length, content.
 */
package com.google.api.client.testing.http.apache;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.util.SparseIntArray;

import androidx.databinding.InverseBindingListener;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.internal.D;
import com.google.firebase.auth.internal.zzal;
import com.google.firebase.auth.internal.zzz;
import com.google.firebase.database.connection.ConnectionUtils;
import com.google.firebase.database.connection.x;
import com.google.firebase.database.core.I;
import com.google.firebase.database.core.g_2;
import com.google.firebase.database.core.t;
import com.google.firebase.database.core.utilities.c_2;
import com.google.firebase.sessions.dagger.internal.b_2;
import com.pririnex.smartq.databinding.NumberInputBinding;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.view.AccessibilityBridge;
import io.flutter.view.FlutterView;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.RequestDirector;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.protocol.HttpContext;
import org.bouncycastle.asn1.Y;
import org.bouncycastle.asn1.r;
import org.bouncycastle.crypto.p;
import org.bouncycastle.crypto.params.e_2;
import org.bouncycastle.util.BigIntegers;

public class a_2 implements RequestDirector, Continuation, OnSuccessListener, SuccessContinuation, I, c_2, b_2, InverseBindingListener,
        BinaryMessenger.BinaryMessageHandler, AccessibilityBridge.OnAccessibilityChangeListener, p {
    /**
     * The single wrapped object. Every callback casts it to a different type, and the no-argument
     * constructor leaves it null.
     */
    public Object a;
    
    public a_2(final Object target) {
        this.a = target;
    }
    
    // Picks the encoder for the requested ASN.1 encoding name
    public static a_2 e(final String encoding, final OutputStream outputStream) {
        // Y is returned where an a_2 is expected, so it must be a subclass. Any name other than
        // DER or DL falls back to the plain encoder on the same stream.
        if (encoding.equals("DER")) {
            return new Y(outputStream, 0);
        }
        if (encoding.equals("DL")) {
            return new Y(outputStream, 1);
        }
        return new a_2(outputStream);
    }

    @Override
    public final void onAccessibilityChanged(final boolean first, final boolean second) {
        final FlutterView view = (FlutterView)this.a;
        final int ignored = FlutterView.Q2;
        final boolean viewFlag = view.V1;
        boolean willNotDraw = false;
        // When V1 is set the view always draws. Otherwise it skips drawing only if both flags are
        // false, so (false, false) gives willNotDraw true and (true, false) gives false.
        if (!viewFlag) {
            if (!first && !second) {
                willNotDraw = true;
            }
            view.setWillNotDraw(willNotDraw);
            return;
        }
        view.setWillNotDraw(false);
    }
    
    @Override
    public final void b(final String token) {
        final t repo = (t)this.a;
        repo.i.a(null, "Auth token changed, triggering auth token refresh");
        final x connection = repo.c;
        final Object[] args = new Object[0];
        connection.y.a(null, "Auth token refreshed.", args);
        // The token is stored whether or not the connection is up, so it is kept even when nothing
        // is sent below.
        connection.q = token;
        // Nothing is sent while disconnected. A new token triggers k(false), and a null token
        // sends an unauth request instead. The two checks below hold because b() was just tested
        // and q was just set to that null.
        if (connection.b()) {
            if (token != null) {
                connection.k(false);
            }
            else {
                ConnectionUtils.a(connection.b(), "Must be connected to send unauth.");
                ConnectionUtils.a(connection.q == null, "Auth token must not be set.");
                connection.p("unauth", false, Collections.emptyMap(), null);
            }
        }
    }

    @Override
    public final void onMessage(final ByteBuffer byteBuffer, final BinaryMessenger.BinaryReply reply) {
        final io.flutter.embedding.engine.dart.DartExecutor executor = (io.flutter.embedding.engine.dart.DartExecutor)this.a;
        io.flutter.plugin.common.StringCodec.INSTANCE.getClass();
        io.flutter.plugin.common.StringCodec.INSTANCE.decodeMessage(byteBuffer);
        executor.getClass();
        executor.getClass();
    }

    @Override
    public final byte[] d(final org.bouncycastle.crypto.params.b_2 key) {
        // The output size is the bit length of b.b rounded up to whole bytes, so a 256-bit value
        // gives (256 + 7) / 8 = 32 bytes.
        final int length = (((e_2)key).b.getP().bitLength() + 7) / 8;
        final byte[] result = new byte[length];
        final byte[] encoded = BigIntegers.asUnsignedByteArray(((org.bouncycastle.crypto.params.h_2)key).c);
        if (encoded.length > length) {
            throw new IllegalArgumentException("Senders's public key longer than expected.");
        }
        // Right-aligns the encoding so that a shorter value is left-padded with zeros. For
        // example, a 31-byte encoding lands at offset 1 of a 32-byte result.
        System.arraycopy(encoded, 0, result, length - encoded.length, encoded.length);
        return result;
    }
    
    @Override
    public final HttpResponse execute(final HttpHost httpHost, final HttpRequest httpRequest, final HttpContext httpContext) {
        final HttpVersion version = HttpVersion.HTTP_1_1;
        ((MockHttpClient)this.a).getClass();
        return new BasicHttpResponse(version, 0, null);
    }
    
    /**
     * These match the DER and DL choices in e and are built on the wrapped stream.
     */
    public Y f() {
        return new Y((OutputStream)this.a, 0);
    }
    
    public Y g() {
        return new Y((OutputStream)this.a, 1);
    }
    
    @Override
    public final Object get() {
        // The Context is resolved from the injected provider on each call and wrapped in a new
        // sessions Y, so every get() returns a fresh instance.
        final Context context = (Context)((javax.inject.Provider)this.a).get();
        return new com.google.firebase.sessions.Y(context);
    }
    
    public final String h(final String name, final String localeName) {
        Context context = ((io.flutter.plugin.localization.LocalizationPlugin)this.a).context;
        // With a locale name, resources are read through a context whose configuration copies the
        // current one with only the locale changed. Without a locale name the base context is
        // used.
        if (localeName != null) {
            final Locale locale = io.flutter.plugin.localization.LocalizationPlugin.localeFromString(localeName);
            final Configuration configuration = new Configuration(((io.flutter.plugin.localization.LocalizationPlugin)this.a).context.getResources().getConfiguration());
            configuration.setLocale(locale);
            context = ((io.flutter.plugin.localization.LocalizationPlugin)this.a).context.createConfigurationContext(configuration);
        }
        // The package name always comes from the base context, even when the lookup runs through
        // the localized one.
        final String packageName = ((io.flutter.plugin.localization.LocalizationPlugin)this.a).context.getPackageName();
        final int identifier = context.getResources().getIdentifier(name, "string", packageName);
        String string = null;
        // getIdentifier returns 0 when no string resource has that name, so a missing name yields
        // null rather than an exception.
        if (identifier != 0) {
            string = context.getResources().getString(identifier);
        }
        return string;
    }
    
    @Override
    public final Object i(final g_2 key, final Object value, final Object accumulator) {
        final Map map = (Map)value;
        final Void nothing = (Void)accumulator;
        // Each query whose d flag is false is passed to f as a copy with the fourth value set to
        // true, and the others are left alone. The accumulator is unused and null is always
        // returned.
        for (final Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
            final com.google.firebase.database.core.persistence.d_2 query = (com.google.firebase.database.core.persistence.d_2)entry.getValue();
            if (!query.d) {
                ((com.google.firebase.database.core.persistence.e_2)this.a).f(new com.google.firebase.database.core.persistence.d_2(query.a, query.b, query.c, true, query.e));
            }
        }
        return null;
    }
    
    public final void j(final int value) throws IOException {
        ((OutputStream)this.a).write(value);
    }
    
    @Override
    public final void onChange() {
        final NumberInputBinding binding = (NumberInputBinding)this.a;
        final String text = binding.numberInput.getText().toString();
        int number = binding.number;
        if (binding != null) {
            final SparseIntArray viewsWithIds = NumberInputBinding.viewsWithIds;
            // When the text is not an integer, the value read from binding.number is written back
            // unchanged.
            try {
                number = Integer.parseInt(text);
            }
            catch (NumberFormatException ex) {
                // keep the current number when the text is not an integer
            }
            binding.setNumber(number);
        }
    }
    
    public final void l(final byte[] array, final int offset, final int length) throws IOException {
        ((OutputStream)this.a).write(array, offset, length);
    }
    
    /**
     * Every element is written with its tag, and an empty enumeration writes nothing.
     */
    public final void m(final Enumeration enumeration) throws IOException {
        while (enumeration.hasMoreElements()) {
            this.s(((org.bouncycastle.asn1.e_2)enumeration.nextElement()).c(), true);
        }
    }
    
    /**
     * Writes a tag octet only when asked, then the length in q's form, then the raw content bytes.
     * o does the same but encodes the tag through t, so large tag numbers work there.
     */
    public final void n(final int tag, final byte[] array, final boolean writeTag) throws IOException {
        if (writeTag) {
            this.j(tag);
        }
        this.q(array.length);
        this.l(array, 0, array.length);
    }
    
    public final void o(final byte[] array, final int flags, final int tagNo, final boolean writeTag) throws IOException {
        this.t(flags, tagNo, writeTag);
        this.q(array.length);
        this.l(array, 0, array.length);
    }
    
    @Override
    public final void onSuccess(final Object o) {
        final String token = (String)o;
        final TaskCompletionSource source = (TaskCompletionSource)this.a;
        // Completes the task source with the value built from a D whose c holds the received
        // token.
        final D builder = new D();
        builder.c = token;
        source.setResult(builder.a());
    }
    
    // Indefinite-length encoding, closed by two zero bytes
    public final void p(final boolean writeTag, final int tag, final org.bouncycastle.asn1.e_2[] array) throws IOException {
        if (writeTag) {
            this.j(tag);
        }
        // A length octet of 0x80 marks indefinite length, so the total size never has to be known
        // up front.
        this.j(128);
        // Each element writes its own tag and length through s.
        for (int length = array.length, i = 0; i < length; ++i) {
            this.s(array[i].c(), true);
        }
        this.j(0);
        this.j(0);
    }
    
    // Short form below 128, otherwise a count byte followed by the big-endian length
    public final void q(final int length) throws IOException {
        // Take 300 as an example. 300 >>> 8 is 1 and the next shift gives 0, so it needs two bytes
        // and writes 0x82, then 0x01 and 0x2C. Lengths up to 127 take the single-byte branch.
        if (length > 127) {
            int remaining = length;
            int byteCount = 1;
            while (true) {
                remaining >>>= 8;
                if (remaining == 0) {
                    break;
                }
                ++byteCount;
            }
            // The (byte) casts can give negative ints, but OutputStream.write keeps only the low
            // eight bits, so the octets still come out right.
            this.j((byte)(0x80 | byteCount));
            for (int shift = (byteCount - 1) * 8; shift >= 0; shift -= 8) {
                this.j((byte)(length >> shift));
            }
        }
        else {
            this.j((byte)length);
        }
    }
    
    public final void r(final org.bouncycastle.asn1.e_2 element) throws IOException {
        if (element != null) {
            this.s(element.c(), true);
            return;
        }
        // A null element is never written; it stops encoding with an IOException.
        throw new IOException("null object detected");
    }
    
    public void s(final r primitive, final boolean writeTag) throws IOException {
        // The primitive chooses its own encoding and writes it back through this encoder's tag,
        // length and byte methods.
        primitive.m(this, writeTag);
    }
    
    // Tag numbers from 31 upwards use the high-tag-number form in base-128 digits
    public final void t(final int flags, int tagNo, final boolean writeTag) throws IOException {
        if (!writeTag) {
            return;
        }
        // Tag numbers 0 to 30 fit in the low five bits of the identifier byte together with the
        // flags.
        if (tagNo < 31) {
            this.j(flags | tagNo);
            return;
        }
        this.j(flags | 0x1F);
        if (tagNo < 128) {
            this.j(tagNo);
            return;
        }
        // Five base-128 digits cover any 32-bit int. Digits are filled from the end, and each one
        // but the last has the high bit set. Tag 200 puts 0x48 in slot 4, then 1 with 0x80 as 0x81
        // in slot 3, so 0x81 0x48 is written.
        final byte[] array = new byte[5];
        int position = 4;
        array[position] = (byte)(tagNo & 0x7F);
        do {
            tagNo >>= 7;
            --position;
            array[position] = (byte)((tagNo & 0x7F) | 0x80);
        } while (tagNo > 127);
        this.l(array, position, 5 - position);
    }

    @Override
    public final Object then(final Task task) {
        final zzal owner = (zzal)this.a;
        // With no d on the owner, the task passes through unchanged. Otherwise d is attached to a
        // successful result by rebuilding the zzz, or to a failure when its exception is a g_2.
        if (owner.d == null) {
            return task;
        }
        if (task.isSuccessful()) {
            final zzz authResult = (zzz)task.getResult();
            return Tasks.forResult(new zzz(authResult.a, authResult.b, owner.d));
        }
        final Exception exception = task.getException();
        if (exception instanceof com.google.firebase.auth.g_2) {
            ((com.google.firebase.auth.g_2)exception).b = owner.d;
        }
        return Tasks.forException(exception);
    }

    @Override
    public final Task then(final Object settings) {
        // Null settings complete with null without running any of the steps below.
        if (((com.google.firebase.crashlytics.internal.settings.b_2)settings) == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", (Throwable)null);
            return Tasks.forResult((Object)null);
        }
        final androidx.work.impl.model.c_2 holder = (androidx.work.impl.model.c_2)this.a;
        com.google.firebase.crashlytics.internal.common.k_2.a((com.google.firebase.crashlytics.internal.common.k_2)holder.c);
        final com.google.firebase.crashlytics.internal.common.k_2 controller = (com.google.firebase.crashlytics.internal.common.k_2)holder.c;
        controller.m.f(controller.e.a, null);
        ((com.google.firebase.crashlytics.internal.common.k_2)holder.c).r.trySetResult((Object)null);
        return Tasks.forResult((Object)null);
    }

    public a_2() {}
}
