/*
 * A handler of the server's answers for the app's screens, by kind (the screen's request it was
 * made for). Each kind is written by the job that sends its request.
 */
package androidx.appcompat.app;

import com.pririnex.smartq.connectionmanager.Response;
import com.pririnex.smartq.connectionmanager.ResponseHandler;

public final class x implements ResponseHandler {
    public final Object target;
    public final int kind;

    public x(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void responseHandler(String tag, int status, String message, Response response) {
    }
}
