/*
 * Robolectric tests that run each numbered kind of ResponseDispatcher request from the screen or
 * view model that sends it to what that owner then shows. Each test sends a request against a
 * local backend and calls answered(), which idles the main looper until UserService has no pending
 * listeners. The test then checks overlays, dialogs, toasts, started intents, stored rows or
 * LiveData values. Many tests then stop the backend and repeat the request to check the failure
 * path. Shared state on AppManager and CartV2.instance is set directly by the tests and read back
 * from them.
 */
package com.pririnex.smartq.accesscode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.cart.CartV2;
import com.pririnex.smartq.chekout.CartSummaryActivity;
import com.pririnex.smartq.chekout.views.PaymentInfoActivity;
import com.pririnex.smartq.connectionmanager.UserService;
import com.pririnex.smartq.database.PreferenceStore;
import com.pririnex.smartq.databinding.ItemDishBinding;
import com.pririnex.smartq.fragment.OrderSuccessFragment;
import com.pririnex.smartq.global_search.views.DishViewHolder;
import com.pririnex.smartq.home.HomeDashboardActivity;
import com.pririnex.smartq.home.account.savedCards.PaymentMethodsViewModel;
import com.pririnex.smartq.home.account.wallet.WalletActivity;
import com.pririnex.smartq.home.foodcourt.RestaurantsViewModel;
import com.pririnex.smartq.login.ChooseLocationActivity;
import com.pririnex.smartq.login.OTPVerificationActivity;
import com.pririnex.smartq.login.SignupFragment;
import com.pririnex.smartq.models.Discount;
import com.pririnex.smartq.models.UnifiedPageRequest;
import com.pririnex.smartq.models.dynamiclanding.Features;
import com.pririnex.smartq.models.dynamiclanding.FrontendExtras;
import com.pririnex.smartq.models.dynamiclanding.GeneralSettings;
import com.pririnex.smartq.models.food_stamp.FoodStamp;
import com.pririnex.smartq.models.foodcourt.FoodCourtList;
import com.pririnex.smartq.models.foodcourt.Foodcourts;
import com.pririnex.smartq.models.foodcourt.restaurant.Restaurant;
import com.pririnex.smartq.models.global_search.Dish;
import com.pririnex.smartq.models.location.LocationDTO;
import com.pririnex.smartq.models.menu.FoodItem;
import com.pririnex.smartq.models.menu.Rating;
import com.pririnex.smartq.models.ordersandslots.QRCode;
import com.pririnex.smartq.models.payment.Savedcard;
import com.pririnex.smartq.models.scanandgo.CompactMenuItem;
import com.pririnex.smartq.models.wallet.model.AddCardResponse;
import com.pririnex.smartq.offers_loyalty.food_stamps.viewmodels.FoodStampViewModel;
import com.pririnex.smartq.offers_loyalty.offer_and_reward.viewmodels.OfferRewardViewModel;
import com.pririnex.smartq.scanandgo.ScanMenuViewModel;
import com.pririnex.smartq.utils.AppManager;
import com.pririnex.smartq.webutils.WebAppViewActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import androidx.work.impl.D;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Each kind of the dispatcher, from the owner that sends its request to what the owner shows. */
@RunWith(RobolectricTestRunner.class)
public class ResponseDispatcherTest {
    /**
     * Stopped after each test; some tests also stop it midway so that the requests after that
     * point fail.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
        D.m0();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private static AppManager app() {
        return AppManager.getInstance();
    }

    /** Runs the main looper until every request sent has its answer. */
    private static void answered() throws InterruptedException {
        // Sending a request adds a listener and each answer removes one, so an empty map means
        // every request sent so far has been answered.
        UserService service = app().userService;
        AppDriver.idleUntil(() -> service.listeners.isEmpty());
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog has been shown; otherwise the text of the message view of the latest
        // dialog.
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private void assertPageOpened(String path, String title) throws InterruptedException {
        Intent page = AppDriver.nextStarted();
        assertEquals(WebAppViewActivity.class.getName(), page.getComponent().getClassName());
        // The expected link is the backend's base URL with the relative page path appended, so
        // "pages/support" must arrive as baseUrl() + "pages/support".
        assertEquals(backend.baseUrl() + path, page.getStringExtra("linkurl"));
        assertEquals(title, page.getStringExtra("title"));
    }

    /**
     * The arguments are set before the fragment is added, so the fragment can read them while it
     * starts. commitNow attaches it synchronously, so its binding exists when show returns.
     */
    private static <F extends Fragment> F show(F fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void kind0SupportPageOpensOnTheAccessCodeScreen() throws Exception {
        AccessCodeActivity screen = AppDriver.open(AppDriver.launch());
        // The unknown page "nope" goes first. It too must clear the overlay, and it must start
        // nothing, so only the support page's intent is queued.
        for (String page : new String[] {"nope", "support"}) {
            // The overlay is set to loading before each request, so its hiding can only come from
            // the answer.
            screen.setLoadingState(true);
            app().userService.fetchUnifiedPage(new ResponseDispatcher(screen, screen.getString(R.string.support), 0), new UnifiedPageRequest(page, null, 2, null));
            answered();
            assertEquals(View.GONE, screen.mBinding.loadingOverlay.getRoot().getVisibility());
        }
        assertPageOpened("pages/support", "Support");
        // Nothing else was started, which confirms that "nope" opened no page.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void kind1AllergensPageOrAlertOnTheCartSummary() throws Exception {
        CartSummaryActivity cart = Robolectric.buildActivity(CartSummaryActivity.class).setup().get();
        AppDriver.tap(cart.findViewById(R.id.allergensButton));
        // The progress bar shows while the request is pending and hides once the answer arrives.
        assertEquals(View.VISIBLE, cart.findViewById(R.id.progressBar).getVisibility());
        answered();
        assertEquals(View.GONE, cart.findViewById(R.id.progressBar).getVisibility());
        assertPageOpened("pages/allergens", "Allergens info");

        // With the server gone, the same tap must end in an error dialog and a cleared loading
        // flag instead of a page.
        backend.stop();
        AppDriver.tap(cart.findViewById(R.id.allergensButton));
        answered();
        assertNotNull(dialogMessage());
        assertFalse(cart.getViewModel().isLoading().getValue());
    }

    @Test
    public void kind2RemovingASavedCardTakesItOffTheScreenAndTheCart() throws Exception {
        // There are two saved cards, and the second has no mask. The backend answers that the
        // second is unknown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentInfoActivity.class)
                .putExtra("paymentParams", "{\"extras\": {\"savedcards\": [{\"id\": \"card-visa\", \"mask\": \"Visa 4242\"}, {\"id\": \"card-gone\"}]}}");
        PaymentInfoActivity screen = Robolectric.buildActivity(PaymentInfoActivity.class, intent).setup().get();
        // The Visa card is selected in the cart, so removing it can be seen clearing the
        // selection.
        CartV2.instance.setSelectedCardId("card-visa");
        LinearLayout cards = screen.getBinding().content.savedCardsList;

        // Row 1 is the unknown card. The refusal appears as a dialog, and both rows stay.
        AppDriver.tap(cards.getChildAt(1).findViewById(R.id.removeButton));
        answered();
        assertEquals("There is no saved card card-gone", dialogMessage());
        assertEquals(2, cards.getChildCount());

        // Row 0 is the Visa card. The progress layout shows until the answer arrives.
        AppDriver.tap(cards.getChildAt(0).findViewById(R.id.removeButton));
        assertEquals(View.VISIBLE, screen.getBinding().content.progressLayout.getVisibility());
        answered();
        assertEquals("The card Visa 4242 is removed", dialogMessage());
        assertEquals(1, cards.getChildCount());
        // The one row left is the other card, so only the removed card's row was taken out.
        assertEquals("card-gone", ((TextView) cards.getChildAt(0).findViewById(R.id.cardText)).getText().toString());
        assertNull(CartV2.instance.getSelectedCardId());
        assertEquals(View.GONE, screen.getBinding().content.progressLayout.getVisibility());
    }

    @Test
    public void kind3MarkingAnOrderServedRecordsItAndTellsTheUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The order is seeded both as an orderhistory row and as a QR code in "ready" state, so
        // the served status can be checked in each place.
        ContentValues row = new ContentValues();
        row.put("id", "HBZ20240917");
        row.put("timestamp", "2024-09-17 12:00:00");
        row.put("status", "ready");
        row.put("fdcrtcode", "fc-north");
        row.put("fdcrtname", "North Court");
        row.put("orderhash", "h-17");
        row.put("details", "{\"cartitems\": [], \"resturantlogo\": \"\", \"resturantid\": \"r-wok\", \"ordertype\": \"dinein\", \"deliveryloc\": \"\", \"resturantname\": \"Wok Star\"}");
        app().databaseHelper.getWritableDatabase().insert("orderhistory", null, row);
        CartV2.instance.setQrCodes(new ArrayList<>(Arrays.asList(new QRCode("HBZ20240917", "ready"))));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        Bundle arguments = new Bundle();
        // The first id matches no order, so the server's refusal is shown and the order content
        // stays visible.
        arguments.putString("orderid", "HBZ20249999");
        OrderSuccessFragment unknown = show(new OrderSuccessFragment(), arguments);
        AppDriver.tap(unknown.mBinding.markServedButton);
        answered();
        assertEquals("There is no order HBZ20249999", dialogMessage());
        assertEquals(View.VISIBLE, unknown.mBinding.contentLayout.getVisibility());

        // The same bundle is reused with the known id. A new fragment is shown, because the id is
        // read from the arguments given when it is added.
        arguments.putString("orderid", "HBZ20240917");
        OrderSuccessFragment order = show(new OrderSuccessFragment(), arguments);
        AppDriver.tap(order.mBinding.markServedButton);
        assertEquals(View.VISIBLE, order.mBinding.loaderLayout.getVisibility());
        answered();
        assertEquals("Order served", order.mBinding.orderStatusText.getText().toString());
        assertEquals(View.GONE, order.mBinding.loaderLayout.getVisibility());
        // Marking the order served updates the cart's QR code, raises the orders-updated flag,
        // rewrites the stored status and posts a notification.
        assertEquals("ORDER SERVED", CartV2.instance.getQrCodes().get(0).getOrderStatus());
        assertTrue(app().ordersUpdated);
        android.database.Cursor stored = app().databaseHelper.getReadableDatabase()
                .rawQuery("SELECT status FROM orderhistory WHERE id = ?", new String[] {"HBZ20240917"});
        assertTrue(stored.moveToFirst());
        assertEquals("ORDER SERVED", stored.getString(0));
        assertEquals("Your order is Served", shadowOf(notifications.getActiveNotifications()[0].getNotification()).getContentTitle());
    }

    @Test
    public void kind4DishRatingShowsOnceTheServerHasOne() throws Exception {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Each holder inflates its own item view. Binding a dish starts a rating request for its
        // item.
        DishViewHolder unrated = new DishViewHolder(new ItemDishBinding(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dish, parent, false)));
        DishViewHolder rated = new DishViewHolder(new ItemDishBinding(android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dish, parent, false)));
        Dish salad = new Dish(new CompactMenuItem("r-greens:salad", "5001", "Garden salad", new Rating(null, null)));
        Dish noodles = new Dish(new CompactMenuItem("r-wok:noodles", "4001", "Wok noodles", new Rating(null, null)));
        unrated.bind(salad);
        rated.bind(noodles);
        // The salad has no rating on the server, so its loader stays visible and its star stays
        // null. The noodles receive 4.25 stars from 12 ratings.
        answered();
        assertEquals(View.VISIBLE, unrated.getBinding().ratingLoader.getVisibility());
        assertNull(salad.getCompactMenuItem().getRating().getStar());
        assertEquals(View.GONE, rated.getBinding().ratingLoader.getVisibility());
        assertEquals("4.25", rated.getBinding().ratingTextView.getText().toString());
        assertEquals(12, (int) noodles.getCompactMenuItem().getRating().getTotalStarCount());
        // The content description combines both numbers, giving "4.25 stars from 12 ratings".
        assertEquals("4.25 stars from 12 ratings", rated.getBinding().ratingTextView.getContentDescription().toString());
    }

    @Test
    public void kind5SavedCardsAreListedMadeDefaultAddedAndDeleted() throws Exception {
        PaymentMethodsViewModel cards = new PaymentMethodsViewModel(RuntimeEnvironment.getApplication());
        PaymentMethodsViewModel.sendManageCardRequest(cards, "list", null, null, 6);
        // isLoading becomes true as soon as the request is sent, before any answer.
        assertTrue((Boolean) cards.isLoading.getValue());
        answered();
        assertEquals(2, ((List<?>) cards.cards.getValue()).size());
        assertEquals(2, ((List<?>) cards.otherWallets.getValue()).size());
        // The looper is run a further 500 ms before isLoading is expected to be false, so the test
        // does not check the reset at the moment of the answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse((Boolean) cards.isLoading.getValue());

        // Two requests are sent before one answered(), so both are pending at once, and each
        // answer fills its own LiveData.
        PaymentMethodsViewModel.sendManageCardRequest(cards, "default-card", "card-master", null, 4);
        PaymentMethodsViewModel.sendManageCardRequest(cards, "add", null, null, 6);
        answered();
        assertTrue(((String) cards.action.getValue()).contains("Mastercard 5100 is your default card"));
        AddCardResponse added = (AddCardResponse) cards.addCard.getValue();
        // The add-card answer carries a checkout URL for transaction txn-1, and its transaction id
        // is what the verify request sends next.
        assertEquals(backend.baseUrl() + "pages/add-card?transaction=txn-1", added.getCheckoutUrl());

        PaymentMethodsViewModel.sendManageCardRequest(cards, "verify-transaction", null, added.getPaymentTransactionId(), 2);
        answered();
        // The transaction is not yet paid, so verification posts a message and no success.
        assertEquals("The payment of txn-1 is not complete", cards.message.getValue());
        PaymentMethodsViewModel.sendManageCardRequest(cards, "delete", "card-visa", null, 4);
        answered();
        assertTrue(((String) cards.delete.getValue()).contains("Visa 4242 is removed"));
    }

    @Test
    public void kind6WalletTermsPageOrToast() throws Exception {
        // The terms request ends with the loading flag cleared in both cases. Success opens the
        // terms page.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        AppDriver.tap(wallet.findViewById(R.id.termsButton));
        answered();
        assertPageOpened("pages/wallet-terms", "Terms & Conditions");
        assertFalse(wallet.getViewModel().isLoading().getValue());

        // On failure this screen shows a toast, not a dialog, and starts no activity.
        backend.stop();
        AppDriver.tap(wallet.findViewById(R.id.termsButton));
        answered();
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void kind7PendingFeedbackIsFoundUntilSkipped() throws Exception {
        RestaurantsViewModel feedback = new RestaurantsViewModel(RuntimeEnvironment.getApplication());
        // The first load finds order HBZ20240901 awaiting feedback.
        feedback.loadPendingFeedback();
        answered();
        assertTrue(feedback.getHasPendingFeedback().getValue());
        assertEquals("HBZ20240901", feedback.getPendingFeedback().getOrderid());

        // The skip is answered before the next load, so that load already sees the skip.
        feedback.skipFeedback();
        answered();
        feedback.loadPendingFeedback();
        answered();
        assertFalse(feedback.getHasPendingFeedback().getValue());
    }

    @Test
    public void kind8LocationFoundBySearchIsLookedUpAndOpensTheFlow() throws Exception {
        ChooseLocationActivity screen = Robolectric.buildActivity(ChooseLocationActivity.class).setup().get();
        // An unknown location id is answered with the generic error dialog.
        screen.lookupLocation("loc-nowhere", "on_boarding_flow");
        answered();
        assertEquals("Something went wrong", dialogMessage());

        ((SearchView) screen.findViewById(R.id.searchView)).setQuery(" loc-riverside-tower", true);
        TextView found = screen.findViewById(R.id.foundLocationText);
        // Submitting a query with a leading space still finds the location. The found text appears
        // only after the lookup answers, so the test waits for it.
        AppDriver.idleUntil(() -> found.getVisibility() == View.VISIBLE);
        AppDriver.tap(found);
        Intent home = AppDriver.nextStarted();
        assertEquals(HomeDashboardActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("on_boarding_flow", home.getStringExtra("flow"));
        // Tapping the found location opens the dashboard with the flow passed to it, and saves the
        // id without the space.
        assertEquals("loc-riverside-tower", PreferenceStore.getSavedLocation(screen).getLocationid());
    }

    @Test
    public void kind9CodeIsSentAgainByTheChosenChannel() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OTPVerificationActivity.class)
                .putExtra("authRequest", "{\"mobilenumber\": \"9990002222\"}");
        OTPVerificationActivity screen = Robolectric.buildActivity(OTPVerificationActivity.class, intent).setup().get();
        AppDriver.tap(screen.mBinding.resendSmsButton);
        answered();
        assertEquals("Resending the verification code by SMS", ShadowToast.getTextOfLatestToast());
        // After a successful resend the SMS button stays disabled.
        assertFalse(screen.mBinding.resendSmsButton.isEnabled());

        AppDriver.tap(screen.mBinding.resendEmailButton);
        answered();
        assertEquals("There is no email address on this account", dialogMessage());
        // After a refused resend the email button stays enabled and the loader is hidden, so the
        // user can try again.
        assertTrue(screen.mBinding.resendEmailButton.isEnabled());
        assertEquals(View.GONE, screen.mBinding.loaderLayout.getVisibility());
    }

    /** The sign-up form, as the sign-in screen's control opens it. */
    private static SignupFragment signUp() throws Exception {
        LogActivity screen = AppDriver.signIn().get();
        AppDriver.tap(screen.findViewById(R.id.signupButton));
        // Running the pending transaction puts the form among the fragments at once; the form is
        // expected at index 1.
        screen.getSupportFragmentManager().executePendingTransactions();
        return (SignupFragment) screen.getSupportFragmentManager().getFragments().get(1);
    }

    /** Types a code into the code screen and sends it with the keyboard's Done. */
    private static void enter(OTPVerificationActivity screen, String code) {
        screen.mBinding.otpInput.setText(code);
        // DONE on the code field is what sends the code.
        screen.mBinding.otpInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void kind10SignupTermsPageOpens() throws Exception {
        SignupFragment signup = signUp();
        AppDriver.tap(signup.mBinding.termsButton);
        answered();
        assertEquals(View.GONE, signup.mBinding.loaderLayout.getVisibility());
        assertPageOpened("pages/signup-terms", "Terms & Conditions");

        // With the server stopped, the loader is still hidden afterwards and no page opens.
        backend.stop();
        AppDriver.tap(signup.mBinding.termsButton);
        answered();
        assertEquals(View.GONE, signup.mBinding.loaderLayout.getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void kind11SignupSendsACodeThatSignsTheNewUserIn() throws Exception {
        SignupFragment signup = signUp();
        // This number already has an account, so sign-up is refused with a dialog.
        signup.mBinding.mobileInput.setText("9990001111");
        AppDriver.tap(signup.mBinding.signupButton);
        answered();
        assertEquals("The number 9990001111 already has an account", dialogMessage());

        // The surrounding spaces are gone from the number stored on the user, and the code screen
        // opens.
        signup.mBinding.mobileInput.setText(" 9990003333 ");
        signup.mBinding.emailInput.setText("lea@harbour.example");
        AppDriver.tap(signup.mBinding.signupButton);
        Intent next = AppDriver.nextStarted();
        assertEquals(OTPVerificationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("9990003333", app().user.getMobilenumber());
        assertEquals("lea@harbour.example", app().user.getEmailid());
        // The backend supplies the code it issued for that number. Entering it reaches the
        // dashboard and stores the "loggedin" state.
        enter(AppDriver.open(next), backend.otp("9990003333"));
        assertEquals(HomeDashboardActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertEquals("loggedin", app().databaseHelper.getAppState());
    }

    @Test
    public void kind12LoginCodeIsSentToAKnownNumberAndOnlyThatCodeSignsIn() throws Exception {
        LogActivity screen = AppDriver.signIn().get();
        EditText mobile = screen.findViewById(R.id.mobileInput);
        // An unknown number is refused with a dialog, and no code is sent.
        mobile.setText("9990009999");
        AppDriver.tap(screen.findViewById(R.id.getCodeButton));
        answered();
        assertEquals("There is no account for 9990009999", dialogMessage());

        mobile.setText(" 9990001111 ");
        AppDriver.tap(screen.findViewById(R.id.getCodeButton));
        OTPVerificationActivity code = AppDriver.open(AppDriver.nextStarted());
        // Asking for a code fills the app's user from the account found for the number, and the
        // loader is hidden again by the time the code screen opens.
        assertEquals("u-1001", app().user.getUserID());
        assertEquals("maya@harbour.example", app().user.getEmailid());
        assertEquals(View.GONE, screen.findViewById(R.id.loaderLayout).getVisibility());
        enter(code, "12345");
        // A wrong code is reported as an error on the input field, not in a dialog, so the test
        // waits for that error. The app state stays "init".
        AppDriver.idleUntil(() -> code.mBinding.otpInput.getError() != null);
        assertEquals("The code 12345 is not the one sent to 9990001111", code.mBinding.otpInput.getError().toString());
        assertEquals("init", app().databaseHelper.getAppState());

        enter(code, backend.otp("9990001111"));
        assertEquals(HomeDashboardActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        assertEquals("loggedin", app().databaseHelper.getAppState());
    }

    @Test
    public void kind13SingleSignOnOpensTheCompanysPageForItsEmailsOnly() throws Exception {
        LogActivity screen = AppDriver.signIn().get();
        EditText email = screen.findViewById(R.id.emailInput);
        // The first child of the SSO container is the control tapped here.
        View sso = ((ViewGroup) screen.findViewById(R.id.ssoContainer)).getChildAt(0);
        // Each pair holds an email and the dialog text it must produce: first a malformed address,
        // then one whose domain has no company sign-in.
        String[][] refused = {{"not-an-email", "Enter a valid email address"},
            {"bo@elsewhere.example", "This email does not sign in with a company account"}};
        for (String[] c : refused) {
            email.setText(c[0]);
            AppDriver.tap(sso);
            answered();
            assertEquals(c[1], dialogMessage());
        }

        email.setText("ana@harbour.example");
        AppDriver.tap(sso);
        answered();
        // An address from a domain with company sign-in opens that company's page.
        assertPageOpened("sso/harbour", "Sign in with your company account");
    }

    private static List<String> names(List<FoodStamp> stamps) {
        List<String> names = new ArrayList<>();
        // Keeps the stamps' order, so the assertions check the sorting as well as the membership.
        stamps.forEach(stamp -> names.add(stamp.getName()));
        return names;
    }

    @Test
    public void kind14FoodStampsAreSortedIntoActiveAndPast() throws Exception {
        Activity screen = Robolectric.setupActivity(AppCompatActivity.class);
        FoodStampViewModel stamps = new FoodStampViewModel();
        stamps.fetchStamps(screen);
        answered();
        // The fetched stamps are split into active and past lists in the order shown, and the time
        // of the fetch is recorded.
        assertEquals(Arrays.asList("Coffee card", "Lunch card"), names(stamps.getActiveStamps().getValue()));
        assertEquals(Arrays.asList("Smoothie card", "Bakery card"), names(stamps.getPastStamps().getValue()));
        assertNotNull(app().lastRewardsFetch);

        backend.stop();
        // A new view model is used for the failure, so its loading flag and the error dialog come
        // from this request alone.
        FoodStampViewModel failed = new FoodStampViewModel();
        failed.fetchStamps(screen);
        answered();
        assertNotNull(dialogMessage());
        assertFalse(failed.isLoading().getValue());
    }

    @Test
    public void kind15OffersOrCampaignsAsTheLocationHasIt() throws Exception {
        Activity screen = Robolectric.setupActivity(AppCompatActivity.class);
        OfferRewardViewModel offers = new OfferRewardViewModel();
        offers.fetchDiscounts(screen);
        answered();
        // With no current location set, the call yields two discounts.
        assertEquals(2, offers.getDiscountItems().getValue().size());

        // Once the current location's settings carry Features(true), the same call yields a
        // different list with a single item.
        app().currentLocation = new LocationDTO("loc-harbour-campus", new GeneralSettings(null, new Features(true)));
        OfferRewardViewModel campaigns = new OfferRewardViewModel();
        campaigns.fetchDiscounts(screen);
        answered();
        List<Discount> items = campaigns.getDiscountItems().getValue();
        assertEquals("Tenth lunch free", items.get(0).getTitle());
        assertEquals(1, items.size());

        backend.stop();
        new OfferRewardViewModel().fetchDiscounts(screen);
        answered();
        assertNotNull(dialogMessage());
    }

    @Test
    public void kind16ScannedCodeFillsTheCartOrIsRefused() throws Exception {
        Activity screen = Robolectric.setupActivity(AppCompatActivity.class);
        // The restaurant gives the court its currency, EUR.
        Restaurant wok = new Restaurant("r-wok", "Wok Star", new com.pririnex.smartq.models.foodcourt.restaurant.RestaurantExtras("EUR", false));
        // The court holds only this restaurant, under the key the scan then uses.
        app().foodCourtList = new FoodCourtList(null, Collections.singletonList(new Foodcourts("fc-harbour", "Harbour Food Court", null)),
                Collections.singletonMap("fc-harbour", new ArrayList<>(Collections.singletonList(wok))));
        app().selectedFoodCourtKey = "fc-harbour";
        ScanMenuViewModel scan = new ScanMenuViewModel(RuntimeEnvironment.getApplication());

        // An unknown barcode is refused with a dialog, and nothing is scanned into the cart.
        scan.scanItem(screen, "9999", "barcode");
        answered();
        assertEquals("The barcode is invalid", dialogMessage());

        scan.scanItem(screen, "4001", "barcode");
        answered();
        // Code 4001 resolves to the noodles. The scan sets the cart's restaurant, the app
        // currency, the item in the cart and the session "lunch".
        assertEquals("r-wok:noodles", ((FoodItem) ((List<?>) scan.scanResult.getValue()).get(0)).getFoodid());
        assertEquals(wok, CartV2.instance.getRestaurant());
        assertEquals("EUR", app().currency);
        assertTrue(CartV2.instance.getFoodItems().containsKey("r-wok:noodles"));
        assertEquals("lunch", CartV2.instance.getConfiguredSession());

        app().currentLocation = new LocationDTO("loc-harbour-campus", new GeneralSettings(new FrontendExtras(null, null, true)));
        // With frontend extras on the location and a cart recorded as holding another restaurant,
        // the same scan is flagged as a mismatch.
        scan.cartRestaurantIds = Collections.singletonList("r-greens");
        scan.scanItem(screen, "4001", "barcode");
        answered();
        assertTrue(scan.restaurantMismatch.getValue());

        // The selected court key matches no court in the list, so the scan ends in a dialog naming
        // that key.
        app().selectedFoodCourtKey = "fc-elsewhere";
        scan.scanItem(screen, "4001", "barcode");
        answered();
        assertEquals("There is no food court fc-elsewhere", dialogMessage());
    }
}
