/*
 * Reads the server's answer to a saved-card request: the extras of an "add" are an
 * AddCardResponse, of a "list" a SavedCardListResponse, of the other actions their JSON text.
 */
package com.pririnex.smartq.connectionmanager;

import com.google.gson.Gson;
import com.pririnex.smartq.models.BaseRequest;
import com.pririnex.smartq.models.wallet.model.AddCardResponse;
import com.pririnex.smartq.models.wallet.model.SavedCardListResponse;

public final class ManageCardsRequestTask extends RequestCallback {
    public final BaseRequest request;

    public ManageCardsRequestTask(BaseRequest request, UserService userService, ResponseHandler handler, int kind) {
        super(userService, handler, kind);
        this.request = request;
    }

    @Override
    protected Object parse(String extras) {
        if ("add".equals(request.getAction())) {
            return new Gson().fromJson(extras, AddCardResponse.class);
        } else if ("list".equals(request.getAction())) {
            return new Gson().fromJson(extras, SavedCardListResponse.class);
        }
        return extras;
    }
}
