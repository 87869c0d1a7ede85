/*
 * Sends the app's requests to its server for the screens that ask, and keeps the QR-journey
 * listener of the screen in front.
 */
package com.pririnex.smartq.connectionmanager;

import android.content.Context;

import androidx.appcompat.widget.x;

import com.google.gson.Gson;
import com.pririnex.smartq.models.BaseRequest;
import com.pririnex.smartq.models.QrJourneyGuestLoginResponseDto;
import com.pririnex.smartq.models.UnifiedPageRequest;
import com.pririnex.smartq.models.WebURLDTO;
import com.pririnex.smartq.models.account.GenericAppControllerDTO;
import com.pririnex.smartq.models.foodcourt.FoodCourtList;
import com.pririnex.smartq.models.foodcourt.FoodCourtRequest;
import com.pririnex.smartq.models.menu.Rating;
import com.pririnex.smartq.qr_journey.QrJourneyListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.json.JSONException;
import org.json.JSONObject;

public final class UserService {
    public final Context context;
    public QrJourneyListener journeyListener;
    /** The handlers of the requests that wait for their answer. */
    public final List<ResponseHandler> listeners = new ArrayList<>();

    public UserService(Context context) {
        this.context = context;
    }

    /** Keeps a handler until the answer to its request has come. */
    public final void addListener(ResponseHandler handler) {
        listeners.add(handler);
    }

    /** Lets go of a handler: the answer to its request no longer reaches it. */
    public final void removeListener(ResponseHandler handler) {
        listeners.removeAll(Collections.singleton(handler));
    }

    /** Sends a request whose answer's extras the handler receives as the given type (null: the JSON text). */
    public final void post(ResponseHandler handler, String tag, String path, Object request, Class<?> bodyType) {
        addListener(handler);
        new x(new RequestCallback(this, handler, bodyType), handler, tag, journeyListener).c(1, path, new Gson().toJson(request));
    }

    /** Sends a request whose answer's extras the handler receives as the data of the given type. */
    public final void postData(ResponseHandler handler, String tag, String path, Object request, Class<?> dataType) {
        ResponseHandler typed = (answerTag, status, message, response) -> {
            if (response != null) {
                response.setData(response.getBody());
            }
            handler.responseHandler(answerTag, status, message, response);
        };
        post(typed, tag, path, request, dataType);
    }

    /** Asks for the food courts of the user's location near the user; the answer's body is a FoodCourtList. */
    public final void fetchFoodCourts(ResponseHandler handler, FoodCourtRequest request) {
        post(handler, "FOODCOURTS", "v2/app/foodcourts", request, FoodCourtList.class);
    }

    /**
     * Places an order: the handler receives, as the message, the answer's extras as JSON text when
     * the order is placed, and the whole answer (why it was refused) when not.
     */
    public final void placeOrder(ResponseHandler handler, Object request) {
        addListener(handler);
        Function3<String, Integer, String, Unit> answered = (tag, code, answer) -> {
            listeners.remove(handler);
            try {
                JSONObject json = new JSONObject(answer);
                boolean placed = "success".equals(json.optString("result"));
                handler.responseHandler(tag, placed ? 0 : 1, placed ? json.optString("extras", "{}") : answer, null);
            } catch (JSONException e) {
                handler.responseHandler(tag, 2, e.getMessage(), null);
            }
            return Unit.INSTANCE;
        };
        new x(answered, handler, "PLACE_ORDER", journeyListener).c(1, "v2/app/place_order", new Gson().toJson(request));
    }

    /** Asks for the address of one of the server's pages; the answer's body is a WebURLDTO. */
    public final void fetchUnifiedPage(ResponseHandler handler, UnifiedPageRequest request) {
        post(handler, "UNIFIED_PAGE", "v2/app/unified_page", request, WebURLDTO.class);
    }

    /** Asks what one of the server's actions gives; the answer's body is its JSON text (such as a page's "url"). */
    public final void sendRequest(ResponseHandler handler, GenericAppControllerDTO request) {
        post(handler, "FEEDBACKEENDPOINTCHECK", "v2/app/app_controller", request, null);
    }

    /** Asks for a dish's rating; the handler hears only of a rating, as a row without one keeps waiting. */
    public final void fetchRating(ResponseHandler handler, String foodId) {
        ResponseHandler ratings = (tag, status, message, response) -> {
            if (status == 0) {
                handler.responseHandler(tag, status, message, response);
            }
        };
        post(ratings, "MENU_RATING", "v2/app/menu/rating", Collections.singletonMap("foodid", foodId), Rating.class);
    }

    /** Sends an authentication request that another app handed over, with the base request's fields. */
    public final void sendRequest(ResponseHandler handler, BaseRequest request, JSONObject json) {
        try {
            JSONObject body = new JSONObject(new Gson().toJson(request));
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                body.put(key, json.get(key));
            }
            new x(new RequestCallback(this, handler, 0), handler, "USER_VERIFY", journeyListener).c(1, "v2/app/user_verify", body.toString());
        } catch (JSONException e) {
            handler.responseHandler("USER_VERIFY", 2, e.getMessage(), null);
        }
    }

    /** Tells the server that the user logs out. */
    public final void logout(ResponseHandler handler) {
        BaseRequest request = new BaseRequest();
        request.setAction("logout");
        new x(new RequestCallback(this, handler, 0), handler, "LOGOUT", journeyListener).c(1, "v2/app/logout", new Gson().toJson(request));
    }

    /** Logs in as a guest with a scanned QR code; the answer's data is a QrJourneyGuestLoginResponseDto. */
    public final void verifyQr(ResponseHandler handler, String code) {
        ResponseHandler typed = (tag, status, message, response) -> {
            if (response != null) {
                response.setData(new Gson().fromJson((String) response.getBody(), QrJourneyGuestLoginResponseDto.class));
            }
            handler.responseHandler(tag, status, message, response);
        };
        String body = new Gson().toJson(Collections.singletonMap("qr", code));
        new x(new RequestCallback(this, typed, 0), typed, "QR_JOURNEY_GUEST_LOGIN", journeyListener).c(1, "v2/app/qr_journey/guest_login", body);
    }
}
