/*
 * Receives the answer to a request: status 0 is success, 1 a refusal by the server and 2 a failed
 * connection; the message is the server's or the connection's.
 */
package com.pririnex.smartq.connectionmanager;

public interface ResponseHandler {
    void responseHandler(String tag, int status, String message, Response response);
}
