/*
 * Checks the account page of the home dashboard, the screens its rows open, the user's QR code
 * page and the wallet report, against a local backend started and stopped around each test.
 * accountPage marks the app logged in, applies an access code, opens home, sets the user in the
 * shared AppManager state, selects the account tab and returns the fragment shown in the nav host.
 * The row helpers scroll a RecyclerView so that the holder at a position is bound before it is
 * read or tapped. The tests compare the menu titles for a plain location and for the access-code
 * location, then follow single rows into the activities or pages they start.
 */
package com.pririnex.smartq.home.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.activities.SplashScreenActivity;
import com.pririnex.smartq.address_management.AddressListActivity;
import com.pririnex.smartq.home.HomeDashboardActivity;
import com.pririnex.smartq.home.foodcourt.FoodCourtFragment;
import com.pririnex.smartq.home.account.savedCards.PaymentMethodsActivity;
import com.pririnex.smartq.home.account.wallet.WalletActivity;
import com.pririnex.smartq.models.User;
import com.pririnex.smartq.models.location.LocationDTO;
import com.pririnex.smartq.offers_loyalty.food_stamps.FoodStampActivity;
import com.pririnex.smartq.offers_loyalty.offer_and_reward.OfferRewardActivity;
import com.pririnex.smartq.utils.AppManager;
import com.pririnex.smartq.webutils.WebAppViewActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The account menu on the home screen, the user's QR code and the wallet report. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * A per-test server whose baseUrl() gives the expected addresses of the web pages the menu
     * opens.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * A user with id, email, phone and display name; the QR test expects the id, the profile
     * expects the name and phone, and the report message expects the email.
     */
    private static User maya() {
        return new User("u-1001", "maya@harbour.example", "9990001111", null, "Maya Lind");
    }

    /** The home screen of a signed-in user at the location the access code gives, on its account page. */
    private static AccountMoreFragment accountPage(String accessCode, User user) throws Exception {
        // Must be set before checkUpdate and before home opens, so the app treats the session as
        // signed in.
        AppManager.state.databaseHelper.setAppValue("state", "loggedin");
        AppManager.checkUpdate(accessCode);
        HomeDashboardActivity home = AppDriver.open(AppDriver.nextStarted());
        // Set after home opens but before the account tab is selected, so the page reads this user
        // when it is created.
        AppManager.state.user = user;
        home.mBinding.bottomNavigationView.setSelectedItemId(R.id.navigation_account);
        shadowOf(Looper.getMainLooper()).idle();
        // The nav host keeps its destinations in its child manager, and the primary navigation
        // fragment there is the one on screen.
        return (AccountMoreFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes the row was bound by the scroll; an unbound position returns null and throws
        // here.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of a list's rows, the view of that id in each. */
    private static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // Covers every adapter position, not only the visible rows, because row() scrolls to each
        // one.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    private static List<String> titles(RecyclerView list) {
        return texts(list, R.id.itemTitle);
    }

    /** The page at the address, as a web view gets it. */
    private static String fetch(String url) throws IOException {
        // Opens the address over plain HTTP so the served text can be checked without a web view;
        // try-with-resources closes the stream.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static void tapRow(AccountMoreFragment page, String title) {
        RecyclerView list = page.binding.recyclerView;
        // Finds the row by title because positions differ between menus; a missing title gives -1,
        // no holder is found and the tap throws.
        int position = titles(list).indexOf(title);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        AppDriver.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    private static String latestMessage() {
        // Reads the message view of the most recent dialog, which an AlertDialog fills with its
        // set message.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void defaultMenuGreetsTheUserByNameOrNumberAndListsTheFlavorsRows() throws Exception {
        AppManager.state.databaseHelper.setAppValue("state", "loggedin");
        HomeDashboardActivity home = AppDriver.open(AppDriver.launch());
        // This location gives the default menu listed below.
        AppManager.state.currentLocation = new LocationDTO("loc-plain", null, true, null);
        AppManager.state.user = maya();
        home.mBinding.bottomNavigationView.setSelectedItemId(R.id.navigation_account);
        shadowOf(Looper.getMainLooper()).idle();
        AccountMoreFragment page = (AccountMoreFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();

        // The greeting is fixed, while the second line shows the user's name.
        assertEquals("Hello!", page.binding.userNameTextView.getText().toString());
        assertEquals("Maya Lind", page.binding.displayNameTextView.getText().toString());
        assertEquals(Arrays.asList("Wallet", "My profile", "My preferences", "Notifications", "Order history",
                "Offers and discounts", "Loyalty rewards", "Feedback", "Support", "Share the app", "Log out"),
                titles(page.binding.recyclerView));

        // A user with no name falls back to the phone number; calling onResume directly re-runs
        // the binding from the current user.
        AppManager.state.user = new User("u-1002", null, "9990002222", null, null);
        page.onResume();
        assertEquals("9990002222", page.binding.displayNameTextView.getText().toString());
        // With neither name nor number the name line is hidden.
        AppManager.state.user = new User();
        page.onResume();
        assertEquals(View.GONE, page.binding.displayNameTextView.getVisibility());

        // This row switches the bottom navigation tab rather than starting an activity.
        tapRow(page, "Order history");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.navigation_history, home.mBinding.bottomNavigationView.getSelectedItemId());
    }

    @Test
    public void locationsMenuOpensPaymentMethodsTheFeedbackPageAndLogsOut() throws Exception {
        AccountMoreFragment page = accountPage("RIVER7", maya());
        Context app = RuntimeEnvironment.getApplication();
        // At this location the menu adds rows such as payment methods, addresses, stamps and about
        // us, and drops others.
        assertEquals(Arrays.asList("Payment methods", "Wallet", "My profile", "Notifications", "My addresses", "Offers and discounts",
                "Loyalty rewards", "Loyalty stamps", "Feedback", "About us", "Log out"), titles(page.binding.recyclerView));

        tapRow(page, "Payment methods");
        // Reading the application's next started activity also takes it off the queue, so the next
        // nextStarted() sees the following start.
        assertEquals(PaymentMethodsActivity.class.getName(), shadowOf((android.app.Application) app).getNextStartedActivity().getComponent().getClassName());

        tapRow(page, "Feedback");
        // The bar is visible right after the tap and gone once the page activity has started.
        assertEquals(View.VISIBLE, page.binding.progressBar.getVisibility());
        Intent feedback = AppDriver.nextStarted();
        assertEquals(WebAppViewActivity.class.getName(), feedback.getComponent().getClassName());
        // The page address comes from the backend in the linkurl extra, with the row title as the
        // title extra.
        assertEquals(backend.baseUrl() + "pages/feedback", feedback.getStringExtra("linkurl"));
        assertEquals("Feedback", feedback.getStringExtra("title"));
        assertEquals(View.GONE, page.binding.progressBar.getVisibility());

        // Logging out restarts at the splash screen and clears the current location from the
        // shared state.
        tapRow(page, "Log out");
        Intent restart = AppDriver.nextStarted();
        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
        assertNull(AppManager.state.currentLocation);
    }

    @Test
    public void locationsRowsOpenTheInboxTheAddressesTheOffersAndTheStamps() throws Exception {
        AccountMoreFragment page = accountPage("RIVER7", maya());
        tapRow(page, "Notifications");
        assertEquals(NotificationActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
        tapRow(page, "My addresses");
        assertEquals(AddressListActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());

        tapRow(page, "Loyalty rewards");
        // setup() followed by recreate() rebuilds the activity as a configuration change would,
        // and the lists must be filled again afterwards.
        ActivityController<OfferRewardActivity> turned = Robolectric.buildActivity(OfferRewardActivity.class, AppDriver.nextStarted()).setup();
        // Waiting for the adapter first means the first instance has finished loading before it is
        // rebuilt.
        AppDriver.idleUntil(() -> turned.get().list.getAdapter() != null);
        OfferRewardActivity offers = turned.recreate().get();
        AppDriver.answered();
        assertEquals(Arrays.asList("10% off salads", "Free drink with noodles"), texts(offers.list, R.id.offerInfo));

        tapRow(page, "Loyalty stamps");
        ActivityController<FoodStampActivity> turnedStamps = Robolectric.buildActivity(FoodStampActivity.class, AppDriver.nextStarted()).setup();
        AppDriver.idleUntil(() -> turnedStamps.get().pastList.getAdapter() != null);
        FoodStampActivity stamps = turnedStamps.recreate().get();
        AppDriver.answered();
        // Active and past stamp cards are shown in separate lists.
        assertEquals(Arrays.asList("Coffee card", "Lunch card"), texts(stamps.activeList, R.id.stampText));
        assertEquals(Arrays.asList("Smoothie card", "Bakery card"), texts(stamps.pastList, R.id.stampText));
        // The collected mark shows on the first past card and not on the second, so it follows
        // each card's data.
        assertEquals(View.VISIBLE, row(stamps.pastList, 0).findViewById(R.id.stampCollected).getVisibility());
        assertEquals(View.GONE, row(stamps.pastList, 1).findViewById(R.id.stampCollected).getVisibility());
    }

    @Test
    public void theWebPagesTheMenuOpensAreServedWithTheirText() throws Exception {
        AccountMoreFragment page = accountPage("RIVER7", maya());
        tapRow(page, "About us");
        Intent about = AppDriver.nextStarted();
        assertEquals("About us", about.getStringExtra("title"));
        // Fetches the page the intent points to and checks that it holds the heading and text the
        // backend serves for this location.
        assertTrue(fetch(about.getStringExtra("linkurl")).contains("<h1>About us</h1><p>Riverside Canteen serves pizza"));
        tapRow(page, "Feedback");
        assertTrue(fetch(AppDriver.nextStarted().getStringExtra("linkurl")).contains("<title>Feedback</title>"));
    }

    @Test
    public void myProfileDrawsTheUsersIdAsAQrCodeAndBackLeavesItForTheAccountMenuThenHome() throws Exception {
        AccountMoreFragment page = accountPage("RIVER7", maya());
        // Kept so that back can be pressed on it later.
        HomeDashboardActivity home = (HomeDashboardActivity) page.requireActivity();
        tapRow(page, "My profile");
        shadowOf(Looper.getMainLooper()).idle();

        MyQRCodeFragment profile = (MyQRCodeFragment) home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        View view = profile.requireView();
        // The profile's text views are found by the tags data binding gives them.
        assertEquals("Maya Lind", ((TextView) view.findViewWithTag("binding_1")).getText().toString());
        assertEquals("9990001111", ((TextView) view.findViewWithTag("binding_2")).getText().toString());
        // Reads the drawn code back into ARGB pixels and decodes it with ZXing, so the test checks
        // the encoded content, the user id, rather than the image itself.
        Bitmap code = ((BitmapDrawable) ((ImageView) view.findViewById(R.id.qrCodeImage)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)));
        assertEquals("u-1001", new QRCodeReader().decode(image).getText());

        // The first back returns to the account page and the second to the food court tab while
        // the activity stays open, so back walks the tab history before leaving.
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof AccountMoreFragment);
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment() instanceof FoodCourtFragment);
        assertFalse(home.isFinishing());
    }

    @Test
    public void walletReportTellsWhatTheServerSentOrThatTheDeviceIsOffline() throws Exception {
        AccountMoreFragment page = accountPage("RIVER7", maya());
        tapRow(page, "Wallet");
        WalletActivity wallet = AppDriver.open(AppDriver.nextStarted());

        AppDriver.tap(wallet.findViewById(R.id.reportButton));
        // The report request is asynchronous; the test waits for the resulting dialog.
        AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The message gives a count and a total for the last 30 days, with the user's email taken
        // from state.
        assertEquals("The report of 2 transactions (41.50) of the last 30 days is sent to maya@harbour.example", latestMessage());
        assertEquals(View.GONE, wallet.findViewById(R.id.progressBar).getVisibility());

        // Clears the dialog record so the wait below cannot match the earlier dialog.
        ShadowDialog.reset();
        // With no active network the screen shows the offline message, and the progress bar is
        // hidden in both cases.
        shadowOf((ConnectivityManager) wallet.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        AppDriver.tap(wallet.findViewById(R.id.reportButton));
        AppDriver.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Device not connected to internet", latestMessage());
        assertEquals(View.GONE, wallet.findViewById(R.id.progressBar).getVisibility());
    }
}
