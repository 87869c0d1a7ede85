/*
 * Checks objects that the app builds as a_2 around many unrelated arguments, each test pairing one
 * kind of argument with the one method it is used through. Results are compared with values built
 * beside them: bouncycastle's own ASN.1 encodings, a Diffie-Hellman public value, Play Services
 * tasks, a data-binding field and Flutter and HTTP objects. Nothing is shared between tests except
 * the application context. The custom Runner makes the sandbox load bouncycastle, so the tests
 * that touch it run against the same classes the app code extends.
 */
package com.google.api.client.testing.http.apache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.internal.zzal;
import com.google.firebase.auth.internal.zzz;
import com.google.firebase.crashlytics.internal.common.k_2;
import com.google.firebase.database.connection.x;
import com.google.firebase.database.core.t;
import com.google.firebase.database.core.persistence.d_2;
import com.google.firebase.database.core.persistence.e_2;
import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.databinding.NumberInputBinding;

import io.flutter.view.FlutterView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.message.BasicHttpRequest;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.BERSequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERTaggedObject;
import org.bouncycastle.asn1.r;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.agreement.DHStandardGroups;
import org.bouncycastle.crypto.generators.DHKeyPairGenerator;
import org.bouncycastle.crypto.params.DHKeyGenerationParameters;
import org.bouncycastle.crypto.params.DHPublicKeyParameters;
import org.bouncycastle.crypto.params.h_2;
import org.bouncycastle.util.BigIntegers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

@RunWith(MergedCallbacksTest.Runner.class)
public class MergedCallbacksTest {
    /**
     * Robolectric leaves org.bouncycastle to the JVM's class loader, but the app's DER stream (Y)
     * there extends the app's a_2: the sandbox loads both, as an Android runtime does.
     */
    public static class Runner extends RobolectricTestRunner {
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            InstrumentationConfiguration.Builder builder = new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method));
            // packagesToNotAcquire holds prefixes, and remove only drops an entry equal to this
            // exact string, trailing dot included.
            builder.packagesToNotAcquire.remove("org.bouncycastle.");
            // Robolectric shares a sandbox between equal configurations, whose equality leaves out
            // the packages: this class, which the sandbox never loads, tells this one apart.
            builder.doNotAcquireClass(Runner.class.getName());
            return builder.build();
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Wraps the value in r and writes it through the object a_2.e returns for the named encoding,
     * then hands back the buffered bytes for comparison with bouncycastle's getEncoded.
     */
    private static byte[] encode(String encoding, ASN1Primitive value) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        a_2.e(encoding, out).r(new r(value));
        return out.toByteArray();
    }

    @Test
    public void asn1StreamWritesDefiniteFormsForDerAndDlAndIndefiniteOnesOtherwise() throws IOException {
        // The items reach the long forms: 300 is above 127, so the octet string's length takes
        // three bytes (0x82 0x01 0x2C), and tag 200 is above 30, so the tag uses the
        // high-tag-number form.
        ASN1EncodableVector items = new ASN1EncodableVector();
        items.add(new ASN1Integer(300));
        items.add(new DEROctetString(new byte[300]));
        items.add(new DERTaggedObject(false, 200, new DEROctetString(new byte[] {7})));
        DERSequence sequence = new DERSequence(items);
        assertArrayEquals(sequence.getEncoded("DER"), encode("DER", sequence));
        assertArrayEquals(sequence.getEncoded("DL"), encode("DL", sequence));
        // BERSequence writes its length as 0x80 and ends with two zero bytes, so in BER mode the
        // DERSequence is expected in that indefinite form.
        assertArrayEquals(new BERSequence(items).getEncoded("BER"), encode("BER", sequence));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The expected bytes 2, 1, 5 are the INTEGER tag, a length of 1 and the value 5.
        new a_2(out).g().r(new r(new ASN1Integer(5)));
        assertArrayEquals(new byte[] {2, 1, 5}, out.toByteArray());
        assertThrows(IOException.class, () -> new a_2(out).r(null));
    }

    @Test
    public void dhKeyEncoderPadsThePublicValueToTheLengthOfThePrime() {
        DHKeyPairGenerator generator = new DHKeyPairGenerator();
        // The 2048-bit group's prime is 2048 / 8 = 256 bytes long, which fixes the expected length
        // below.
        generator.init(new DHKeyGenerationParameters(new java.security.SecureRandom(), DHStandardGroups.rfc3526_2048));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        DHPublicKeyParameters key = (DHPublicKeyParameters) pair.getPublic();
        byte[] encoded = new a_2().d(new h_2(key));
        assertEquals(256, encoded.length);
        // A random public value is sometimes shorter than the prime, and asUnsignedByteArray(256,
        // Y) left-pads it with zeros, so equality means the encoding is padded rather than
        // trimmed.
        assertArrayEquals(BigIntegers.asUnsignedByteArray(256, key.getY()), encoded);
    }

    @Test
    public void typingIntoTheNumberInputStoresTheNumberAndTheNumberShowsInTheInput() {
        NumberInputBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.number_input, null, false);
        binding.numberInput.setText("42");
        assertEquals(42, binding.number);
        // "4x" does not parse as a number, so the stored number keeps 42 and the field is expected
        // to show "42" again.
        binding.numberInput.setText("4x");
        assertEquals(42, binding.number);
        assertEquals("42", binding.numberInput.getText().toString());
        binding.setNumber(7);
        assertEquals("7", binding.numberInput.getText().toString());
    }

    @Test
    public void repoTokenListenerSendsTheNewTokenOnlyWhileConnected() {
        x connection = new x();
        // connection.connected is still false, so the token is expected only in connection.q, with
        // nothing queued.
        new a_2(new t(connection)).b("token-1");
        assertEquals("token-1", connection.q);
        assertTrue(connection.outgoing.isEmpty());
        connection.connected = true;
        // Once connected, the two calls below are expected to queue "auth" with {cred=token-2},
        // then, for null, "unauth", which also clears q.
        a_2 listener = new a_2(new t(connection));
        listener.b("token-2");
        listener.b(null);
        assertEquals("auth", connection.outgoing.get(0).getKey());
        assertEquals(Collections.singletonMap("cred", "token-2"), connection.outgoing.get(0).getValue());
        assertEquals("unauth", connection.outgoing.get(1).getKey());
        assertNull(connection.q);
    }

    @Test
    public void trackedQueriesNotYetCompleteAreSavedAsComplete() {
        e_2 manager = new e_2();
        Map<Long, d_2> queries = new LinkedHashMap<>();
        // Only the first entry has false as its fourth constructor argument, and only that entry
        // is expected in manager.trackedQueries afterwards.
        queries.put(1L, new d_2(1, "menu", 10, false, true));
        queries.put(2L, new d_2(2, "cart", 20, true, false));
        assertNull(new a_2(manager).i(null, queries, null));
        assertEquals(Collections.singleton(1L), manager.trackedQueries.keySet());
        d_2 saved = manager.trackedQueries.get(1L);
        assertTrue(saved.d);
        // The saved copy keeps "menu", the 10 (compared as 10L, so c is a long) and the fifth
        // flag, and only d turns true.
        assertEquals(Arrays.asList("menu", 10L, true), Arrays.asList(saved.b, saved.c, saved.e));
    }

    @Test
    public void authCallbacksCompleteTheTokenAndAttachTheDetailToResultsAndFailures() throws Exception {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        new a_2(source).onSuccess("id-token");
        assertEquals("id-token", ((GetTokenResult) source.getTask().getResult()).getToken());

        Task<Object> signIn = Tasks.forResult(new zzz("user", "info", null));
        assertSame(signIn, new a_2(new zzal(null)).then(signIn));
        zzz result = (zzz) ((Task<?>) new a_2(new zzal("tenant")).then(signIn)).getResult();
        assertEquals(Arrays.asList("user", "info", "tenant"), Arrays.asList(result.a, result.b, result.d));
        com.google.firebase.auth.g_2 failure = new com.google.firebase.auth.g_2("wrong password");
        Task<?> failed = (Task<?>) new a_2(new zzal("tenant")).then(Tasks.forException(failure));
        assertSame(failure, failed.getException());
        assertEquals("tenant", failure.b);
    }

    @Test
    public void crashlyticsSendsItsUnsentReportsOnceSettingsArrive() {
        // Runnable::run executes submitted work on the calling thread, so every effect can be
        // asserted as soon as then returns.
        k_2 controller = new k_2(Runnable::run);
        controller.m.unsent.add("report-1");
        a_2 continuation = new a_2(new androidx.work.impl.model.c_2(controller));
        assertNull(continuation.then((Object) null).getResult());
        assertTrue(controller.m.sent.isEmpty());
        // Once a settings object arrives, report-1 moves to sent, is recorded once in
        // appExceptionEvents, and controller.r's task completes.
        continuation.then(new com.google.firebase.crashlytics.internal.settings.b_2());
        assertEquals(Collections.singletonList("report-1"), controller.m.sent);
        assertEquals(Collections.singletonList("report-1"), controller.appExceptionEvents);
        assertTrue(controller.r.getTask().isComplete());
    }

    @Test
    public void flutterCallbacksDrawLookUpStringsAndBuildSessionParts() {
        FlutterView view = new FlutterView(context);
        a_2 accessibility = new a_2(view);
        accessibility.onAccessibilityChanged(false, false);
        assertTrue(view.willNotDraw());
        accessibility.onAccessibilityChanged(true, false);
        assertFalse(view.willNotDraw());
        // With V1 set, turning both flags off again is expected to keep the view drawing.
        view.V1 = true;
        accessibility.onAccessibilityChanged(false, false);
        assertFalse(view.willNotDraw());

        a_2 strings = new a_2(new io.flutter.plugin.localization.LocalizationPlugin(context));
        // Passing null or fr_CA as the locale gives the same "Cancel", and a key with no string
        // gives null.
        assertEquals("Cancel", strings.h("cancel", null));
        assertEquals("Cancel", strings.h("cancel", "fr_CA"));
        assertNull(strings.h("no_such_string", null));

        a_2 factory = new a_2((javax.inject.Provider<Context>) () -> context);
        Object first = factory.get();
        assertSame(context, ((com.google.firebase.sessions.Y) first).a);
        assertNotSame(first, factory.get());
    }

    @Test
    public void mockClientDirectorAnswersHttp11() {
        // With null host and context, the expected answer is an HTTP/1.1 status line whose code is
        // 0.
        HttpResponse response = new a_2(new MockHttpClient()).execute(null, new BasicHttpRequest("GET", "/"), null);
        assertEquals(HttpVersion.HTTP_1_1, response.getStatusLine().getProtocolVersion());
        assertEquals(0, response.getStatusLine().getStatusCode());
    }
}
