/*
 * Reads the server's answer to a request ({"result": "success" or "fail", "message", "extras"})
 * and hands it to the handler: the extras parsed by kind (11: a LocationDTO, else the extras'
 * JSON text) on success, the server's message otherwise.
 */
package com.pririnex.smartq.connectionmanager;

import com.google.gson.Gson;
import com.pririnex.smartq.models.location.LocationDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestCallback implements Function3<String, Integer, String, Unit> {
    public final UserService userService;
    public final ResponseHandler handler;
    public final int kind;

    public RequestCallback(UserService userService, ResponseHandler handler, int kind) {
        this.userService = userService;
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String tag, Integer code, String answer) {
        try {
            JSONObject json = new JSONObject(answer);
            String message = json.optString("message", null);
            if (!"success".equals(json.optString("result"))) {
                handler.responseHandler(tag, 1, message, null);
                return Unit.INSTANCE;
            }
            String extras = json.optString("extras", "{}");
            Object body = kind == 11 ? new Gson().fromJson(extras, LocationDTO.class) : extras;
            handler.responseHandler(tag, 0, message, new Response(body, null));
        } catch (JSONException e) {
            handler.responseHandler(tag, 2, e.getMessage(), null);
        }
        return Unit.INSTANCE;
    }
}
