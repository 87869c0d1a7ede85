/*
 * Holds the payment-methods screen state as LiveData and sends saved-card requests to the
 * manage-cards endpoint. Each public LiveData field points to the same object as its underscored
 * twin, so a value set on either reaches the activity's observers. sendManageCardRequest
 * builds a ManageSaveCardRequest for one of five actions and registers a ResponseDispatcher, given
 * this view model, with the user service. It then hands the serialized request to the request
 * wrapper.
 */
package com.pririnex.smartq.home.account.savedCards;

import android.app.Application;

import androidx.appcompat.widget.x;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.pririnex.smartq.accesscode.ResponseDispatcher;
import com.pririnex.smartq.connectionmanager.ManageCardsRequestTask;
import com.pririnex.smartq.connectionmanager.UserService;
import com.pririnex.smartq.models.BaseRequest;
import com.pririnex.smartq.models.wallet.model.ManageSaveCardRequest;
import com.pririnex.smartq.utils.AppManager;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentMethodsViewModel extends androidx.lifecycle.AndroidViewModel {
    public final Application application;
    /**
     * Unlike the other fields, this one starts at FALSE. The activity's loading observer therefore
     * runs as soon as it becomes active, showing the saved-cards layout when payments are enabled.
     */
    public final MutableLiveData isLoading;
    public final MutableLiveData _addCard;
    public final MutableLiveData addCard;
    public final MutableLiveData _delete;
    public final MutableLiveData delete;
    public final MutableLiveData _action;
    public final MutableLiveData action;
    public final MutableLiveData _message;
    public final MutableLiveData message;
    public final MutableLiveData _cards;
    public final MutableLiveData cards;
    public final MutableLiveData _link;
    public final MutableLiveData link;
    public final MutableLiveData _otherWallets;
    public final MutableLiveData otherWallets;

    public PaymentMethodsViewModel(Application mApplication) {
        super(mApplication);
        Intrinsics.checkNotNullParameter(mApplication, "mApplication");
        this.application = mApplication;
        this.isLoading = new MutableLiveData<>(Boolean.FALSE);
        this._addCard = new MutableLiveData<>();
        // This is an alias, not a copy: both fields refer to one MutableLiveData, and the same
        // holds for every pair below.
        this.addCard = this._addCard;
        this._delete = new MutableLiveData<>();
        this.delete = this._delete;
        this._action = new MutableLiveData<>();
        this.action = this._action;
        this._message = new MutableLiveData<>();
        this.message = this._message;
        this._cards = new MutableLiveData<>();
        this.cards = this._cards;
        this._link = new MutableLiveData<>();
        this.link = this._link;
        this._otherWallets = new MutableLiveData<>();
        this.otherWallets = this._otherWallets;
    }

    // Default-argument bridge: bits 2 and 4 of the mask mark the omitted extras.
    public static void sendManageCardRequest(PaymentMethodsViewModel viewModel, String action, String cardId, String transactionId, int mask) {
        // Example: mask 6 (binary 110) sets both bits, so any cardId and transactionId passed in
        // are discarded; mask 2 would keep transactionId.
        if ((mask & 2) != 0) {
            cardId = null;
        }
        if ((mask & 4) != 0) {
            transactionId = null;
        }
        viewModel.getClass();
        BaseRequest request;
        // A Java switch on a String calls hashCode, so a null action throws NullPointerException.
        // An unknown action returns before isLoading is touched or anything is sent.
        switch (action) {
            case "delete":
                request = new ManageSaveCardRequest(new ManageSaveCardRequest.Extras(cardId, null, 2, null));
                request.setAction("delete");
                break;
            case "default-card":
                request = new ManageSaveCardRequest(new ManageSaveCardRequest.Extras(cardId, null, 2, null));
                request.setAction("default-card");
                break;
            case "add":
                // "add" is the only action sent without extras.
                request = new ManageSaveCardRequest(null);
                request.setAction("add");
                break;
            case "list":
                request = new ManageSaveCardRequest(new ManageSaveCardRequest.Extras(cardId, null, 2, null));
                request.setAction("list");
                break;
            case "verify-transaction":
                // "verify-transaction" is the only action that carries transactionId. With mask 6,
                // both values arrive as null.
                request = new ManageSaveCardRequest(new ManageSaveCardRequest.Extras(cardId, transactionId));
                request.setAction("verify-transaction");
                break;
            default:
                return;
        }
        viewModel.isLoading.setValue(Boolean.TRUE);
        UserService userService = AppManager.Companion.v().userService;
        // If there is no user service, nothing is sent.
        if (userService != null) {
            ResponseDispatcher dispatcher = new ResponseDispatcher(
                    request,
                    viewModel,
                    5
            );
            // The dispatcher is registered before the task and the wrapper are built, so it is in
            // place before the request goes out.
            userService.addListener(dispatcher);
            String apiRoute = "MANAGE_SAVED_CARDS";
            ManageCardsRequestTask manageCardsRequestTask = new ManageCardsRequestTask(request, userService, dispatcher, 2);
            x repository = new x(
                    manageCardsRequestTask,
                    dispatcher,
                    apiRoute,
                    userService.context
            );
            String path = "v2/app/payments/manage-cards";
            String json = new Gson().toJson(request);
            // The body is the request serialized with Gson, sent to the manage-cards path under
            // the MANAGE_SAVED_CARDS route name.
            repository.c(1, path, json);
        }
    }
}
