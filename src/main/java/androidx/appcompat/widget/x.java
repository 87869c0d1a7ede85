/*
 * Sends one request to the app's server (BackendConfig.getBaseUrl() plus the path) through the
 * shared Volley queue. The answer's text goes to the callback; a failed connection goes to the
 * handler as status 2 (which leaves the service's waiting handlers). A QR-journey listener given as the last argument hears that the session is
 * alive after each answer.
 */
package androidx.appcompat.widget;

import com.android.volley.toolbox.StringRequest;
import com.pririnex.smartq.backendconstant.BackendConfig;
import com.pririnex.smartq.connectionmanager.ConnectionManager;
import com.pririnex.smartq.connectionmanager.RequestCallback;
import com.pririnex.smartq.connectionmanager.ResponseHandler;
import com.pririnex.smartq.connectionmanager.UserService;
import com.pririnex.smartq.qr_journey.QrJourneyListener;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.json.JSONObject;

public final class x {
    public final Function3<String, Integer, String, Unit> callback;
    public final ResponseHandler handler;
    public final String tag;
    public final Object listener;

    public x(Function3<String, Integer, String, Unit> callback, ResponseHandler handler, String tag, Object listener) {
        this.callback = callback;
        this.handler = handler;
        this.tag = tag;
        this.listener = listener;
    }

    /**
     * A request of a handler registered with the service (addListener): the answer (its extras as
     * JSON text) reaches the handler only while it is registered, and unregisters it.
     */
    public x(UserService userService, ResponseHandler handler, String tag, Object listener) {
        this(new RequestCallback(userService, (answerTag, status, message, response) -> {
            if (userService.listeners.remove(handler)) {
                handler.responseHandler(answerTag, status, message, response);
            }
        }, 0), handler, tag, listener);
    }

    /** POSTs the JSON object to the path. */
    public final void b(String path, JSONObject body) {
        c(1, path, body.toString());
    }

    /** Sends the JSON body with the given Volley method (1 is POST) to the path. */
    public final void c(int method, String path, String body) {
        StringRequest request = new StringRequest(method, BackendConfig.getBaseUrl() + path, answer -> {
            if (listener instanceof QrJourneyListener) {
                ((QrJourneyListener) listener).markSessionRefreshed();
            }
            callback.invoke(tag, 0, answer);
        }, error -> {
            if (callback instanceof RequestCallback && ((RequestCallback) callback).userService != null) {
                ((RequestCallback) callback).userService.listeners.remove(handler);
            }
            handler.responseHandler(tag, 2, error.getMessage() != null ? error.getMessage() : error.toString(), null);
        }) {
            @Override
            public byte[] getBody() {
                return body.getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        ConnectionManager.getInstance().getRequestQueue().add(request);
    }
}
