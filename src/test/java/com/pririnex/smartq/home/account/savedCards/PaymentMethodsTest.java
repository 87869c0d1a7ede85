/*
 * Tests the payment methods screen against the local backend: saved cards, adding a card through a
 * web checkout, and linking or unlinking two other wallets. Each test starts the backend, builds
 * the activity and waits in settle() until the shared user service has no pending listeners and
 * the view model's loading flag is false. Every tap that sends a request is followed by settle().
 * Started activities are read from the activity's shadow, and their results are fed back with
 * receiveResult to check the messages shown. post() changes cards on the server directly, to test
 * that a refresh picks the change up.
 */
package com.pririnex.smartq.home.account.savedCards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amazon.android.amazonpay.operation.AmazonPayChargeActivity;
import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.payment.SodexoPaymentWebViewActivity;
import com.pririnex.smartq.utils.AppManager;
import com.pririnex.smartq.webutils.WebAppViewActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The payment-methods screen: saved cards, the card checkout and the other wallets, against the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsTest {
    private BackendServer backend;
    /**
     * The screen under test, rebuilt for each test in open().
     */
    private PaymentMethodsActivity screen;

    @Before
    public void open() throws Exception {
        backend = AppDriver.startBackend();
        screen = Robolectric.buildActivity(PaymentMethodsActivity.class).setup().get();
        settle();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Waits until no request of the screen waits and its loading has ended. */
    private void settle() throws InterruptedException {
        // Each poll advances the main looper clock by 100 ms so that delayed work runs; the wait
        // ends only when both conditions hold at once.
        AppDriver.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The comparison with Boolean.FALSE is by identity, so a null loading value keeps the
            // wait going.
            return AppManager.state.userService.listeners.isEmpty() && screen.getViewModel().isLoading.getValue() == Boolean.FALSE;
        });
    }

    private static List<String> rows(RecyclerView list, int view) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Each row reads as the card text and the given button's label joined by a space, e.g.
            // a card text followed by "Default".
            rows.add(((TextView) row.findViewById(R.id.cardText)).getText() + " " + ((Button) row.findViewById(view)).getText());
        }
        return rows;
    }

    private Button button(RecyclerView list, int position, int view) {
        // Assumes the row at the position is bound; a null holder throws.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(view);
    }

    private static String latestMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    private void post(String body) throws Exception {
        // Sends a raw body to the card endpoint, changing server data behind the screen so that
        // only a refresh can show it.
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.baseUrl() + "v2/app/payments/manage-cards").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Asserting 200 also makes the request go out, since getResponseCode completes the
        // exchange.
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void cardsListDefaultFirstAndChangeByDefaultDeleteAndRefresh() throws Exception {
        RecyclerView cards = screen.getBinding().savedCardsRecyclerView;
        // The default card comes first, and only the other cards offer Make default.
        assertEquals(List.of("Visa 4242 Default", "Mastercard 5100 Make default"), rows(cards, R.id.defaultButton));

        AppDriver.tap(button(cards, 1, R.id.defaultButton));
        settle();
        // Making the second card the default flips the order.
        assertEquals(List.of("Mastercard 5100 Default", "Visa 4242 Make default"), rows(cards, R.id.defaultButton));

        cards.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A long press on a row shows the remove buttons, including the second row's.
        assertEquals(View.VISIBLE, button(cards, 1, R.id.removeButton).getVisibility());
        AppDriver.tap(button(cards, 1, R.id.removeButton));
        settle();
        // Removing a card leaves one row, with its remove button hidden again.
        assertEquals(List.of("Mastercard 5100 Default"), rows(cards, R.id.defaultButton));
        assertEquals(View.GONE, button(cards, 0, R.id.removeButton).getVisibility());

        post("{\"action\":\"delete\",\"extras\":{\"cardId\":\"card-master\"}}");
        SwipeRefreshLayout swipe = screen.getBinding().swipeRefreshLayout;
        // SwipeRefreshLayout has no public call that fires its listener, so the private mListener
        // field is read by reflection and called as a swipe would.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        settle();
        // The server now has no cards, so the list is hidden and the empty text is shown.
        assertEquals(View.GONE, cards.getVisibility());
        assertEquals(View.VISIBLE, screen.getBinding().emptyCardsText.getVisibility());
    }

    @Test
    public void aNullLoadingStateLeavesTheCardsShown() {
        // A null loading state must not hide the cards layout.
        screen.getViewModel().isLoading.setValue(null);
        assertEquals(View.VISIBLE, screen.getBinding().savedCardsLayout.getVisibility());
    }

    @Test
    public void addingACardOpensTheCheckoutAndItsResultIsVerifiedOrCancelled() throws Exception {
        AppDriver.tap(screen.getBinding().addCardButton);
        settle();
        ShadowActivity shadow = shadowOf(screen);
        // The checkout is started for a result; the transaction id comes from the server in
        // payment_txn_id.
        Intent checkout = shadow.getNextStartedActivityForResult().intent;
        assertEquals(WebAppViewActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("txn-1", checkout.getStringExtra("payment_txn_id"));
        assertTrue(checkout.getStringExtra("linkurl").startsWith(backend.baseUrl() + "pages/add-card"));

        WebAppViewActivity page = Robolectric.buildActivity(WebAppViewActivity.class, checkout).setup().get();
        // Opening the response address makes the page finish with a result, which is then passed
        // back to the screen.
        page.onPageOpened(checkout.getStringExtra("pg_response_url"));
        assertTrue(page.isFinishing());
        shadow.receiveResult(checkout, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        settle();
        // The verification after the checkout reports the transaction as not complete.
        assertEquals("The payment of txn-1 is not complete", latestMessage());

        AppDriver.tap(screen.getBinding().addCardButton);
        settle();
        Intent again = shadow.getNextStartedActivityForResult().intent;
        // A second add gets a new transaction, txn-2.
        assertEquals("txn-2", again.getStringExtra("payment_txn_id"));
        shadow.receiveResult(again, Activity.RESULT_CANCELED, null);
        // The cancelled result's message is checked right away, with no settle().
        assertEquals("Cancelled by user", latestMessage());
    }

    @Test
    public void walletsLinkThroughTheirStandInsThatCancelAndDelinkAfterAsking() throws Exception {
        RecyclerView wallets = screen.getBinding().otherWalletsRecyclerView;
        // The first wallet offers Link and the second De-link.
        assertEquals(List.of("Amazon Pay Link", "Sodexo De-link"), rows(wallets, R.id.removeButton));
        ShadowActivity shadow = shadowOf(screen);

        AppDriver.tap(button(wallets, 0, R.id.removeButton));
        ShadowActivity.IntentForResult amazon = shadow.getNextStartedActivityForResult();
        // The screen matches the result to this wallet by its request code.
        assertEquals(1651, amazon.requestCode);
        AmazonPayChargeActivity sdk = Robolectric.buildActivity(AmazonPayChargeActivity.class, amazon.intent).setup().get();
        // The SDK activity's own result code is passed back, and the screen reports it as a
        // cancel.
        shadow.receiveResult(amazon.intent, shadowOf(sdk).getResultCode(), null);
        assertEquals("Cancelled by user", latestMessage());

        AppDriver.tap(button(wallets, 1, R.id.removeButton));
        // De-linking asks first, and the request is sent only after the positive button.
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to de-link your Sodexo card?", latestMessage());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // Once confirmed, the second wallet's button reads Link.
        assertEquals(List.of("Amazon Pay Link", "Sodexo Link"), rows(wallets, R.id.removeButton));

        AppDriver.tap(button(wallets, 1, R.id.removeButton));
        settle();
        ShadowActivity.IntentForResult sodexo = shadow.getNextStartedActivityForResult();
        // Linking it opens a web view activity for the backend's link page under its own request
        // code.
        assertEquals(1001, sodexo.requestCode);
        assertEquals(SodexoPaymentWebViewActivity.class.getName(), sodexo.intent.getComponent().getClassName());
        assertEquals(backend.baseUrl() + "pages/sodexo-link", sodexo.intent.getStringExtra("linkurl"));
        shadow.receiveResult(sodexo.intent, Activity.RESULT_CANCELED, null);
        // Cancelling that page gives the same cancel message.
        assertEquals("Cancelled by user", latestMessage());
    }
}
