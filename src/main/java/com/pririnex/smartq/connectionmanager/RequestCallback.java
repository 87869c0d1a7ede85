/*
 * Reads the server's answer to a request ({"result": "success" or "fail", "message", "extras"})
 * and hands it to the handler: the extras parsed by kind (11: a LocationDTO, 4: a ScanItemResponse)
 * or into the given body type, else the extras' JSON text, on success; the server's message
 * otherwise. The handler then leaves the service's list of waiting handlers.
 */
package com.pririnex.smartq.connectionmanager;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.pririnex.smartq.models.location.LocationDTO;
import com.pririnex.smartq.models.scanandgo.ScanItemResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestCallback implements Function3<String, Integer, String, Unit> {
    public final UserService userService;
    public final ResponseHandler handler;
    public final int kind;
    private final Class<?> bodyType;

    public RequestCallback(UserService userService, ResponseHandler handler, int kind) {
        this(userService, handler, kind, kind == 11 ? LocationDTO.class : kind == 4 ? ScanItemResponse.class : null);
    }

    public RequestCallback(UserService userService, ResponseHandler handler, Class<?> bodyType) {
        this(userService, handler, -1, bodyType);
    }

    private RequestCallback(UserService userService, ResponseHandler handler, int kind, Class<?> bodyType) {
        this.userService = userService;
        this.handler = handler;
        this.kind = kind;
        this.bodyType = bodyType;
    }

    /** The body handed on for the extras of a successful answer. */
    protected Object parse(String extras) {
        return bodyType == null ? extras : new Gson().fromJson(extras, bodyType);
    }

    @Override
    public Unit invoke(String tag, Integer code, String answer) {
        if (userService != null) {
            userService.listeners.remove(handler);
        }
        try {
            JSONObject json = new JSONObject(answer);
            String message = json.optString("message", null);
            if (!"success".equals(json.optString("result"))) {
                handler.responseHandler(tag, 1, message, null);
                return Unit.INSTANCE;
            }
            String extras = json.optString("extras", "{}");
            handler.responseHandler(tag, 0, message, new Response(parse(extras), null));
        } catch (JSONException | JsonParseException e) {
            handler.responseHandler(tag, 2, e.getMessage(), null);
        }
        return Unit.INSTANCE;
    }
}
