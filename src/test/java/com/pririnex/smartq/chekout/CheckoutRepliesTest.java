/*
 * Drives the checkout screens against a local backend and checks what each reply does to the
 * screen and to the shared CartV2 state. The flows covered are address choosing, saving and
 * deleting; cart options; proceeding to payment; placing, refusing and repeating orders; slot
 * booking dialogs; and the login link. cart() sets the restaurant and session on CartV2, adds
 * dishes and builds a CartSummaryActivity. It keeps the controller in screen so a test can replay
 * lifecycle steps. After each tap the tests call AppDriver.answered() before asserting, and read
 * alerts through AppDriver.alertMessage().
 */
package com.pririnex.smartq.chekout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.AppDriver;
import com.pririnex.smartq.accesscode.LogActivity;
import com.pririnex.smartq.address_management.AddressListActivity;
import com.pririnex.smartq.cart.CartV2;
import com.pririnex.smartq.chekout.views.PaymentInfoActivity;
import com.pririnex.smartq.fragment.OrderSuccessFragment;
import com.pririnex.smartq.fragment.SlotBookDialogFragment;
import com.pririnex.smartq.fragment.SlotBookListener;
import com.pririnex.smartq.models.Address;
import com.pririnex.smartq.models.foodcourt.Slot;
import com.pririnex.smartq.models.foodcourt.SlotOption;
import com.pririnex.smartq.models.foodcourt.restaurant.Restaurant;
import com.pririnex.smartq.models.foodcourt.restaurant.RestaurantExtras;
import com.pririnex.smartq.models.menu.CartOptions;
import com.pririnex.smartq.models.menu.OptionsItem;
import com.pririnex.smartq.payment.PaymentWebViewActivity;
import com.pririnex.smartq.utils.AppManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.work.impl.D;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The replies of the address, cart option, order, slot and login link requests, on the screens that send them. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutRepliesTest {
    /**
     * Started in startBackend and stopped in stopBackend, once per test.
     */
    private BackendServer backend;
    /**
     * Controller of the last screen cart() built, kept so a test can pause and resume that same
     * activity.
     */
    private ActivityController<CartSummaryActivity> screen;

    @Before
    public void startBackend() throws Exception {
        backend = AppDriver.startBackend();
        D.m0();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * Dish ids take the form "restaurant:dish", for example "r-wok:noodles"; when called with no
     * dishes it adds nothing.
     */
    private CartSummaryActivity cart(String restaurant, String session, String... dishes) {
        CartV2.instance.setRestaurant(new Restaurant(restaurant, null, new RestaurantExtras(null, null)));
        CartV2.instance.setConfiguredSession(session);
        for (String dish : dishes) {
            CartV2.instance.addItem(dish);
        }
        screen = Robolectric.buildActivity(CartSummaryActivity.class).setup();
        return screen.get();
    }

    /**
     * Taps place order and returns the text of the alert shown after the reply, such as a refusal
     * or a repeat prompt.
     */
    private static String placeOrder(CartSummaryActivity cart) throws InterruptedException {
        AppDriver.tap(cart.findViewById(R.id.placeOrderButton));
        AppDriver.answered();
        return AppDriver.alertMessage();
    }

    /**
     * Option check boxes are found by child index, so indexes 0, 1 and 2 follow the order of the
     * options given to CartV2.
     */
    private static CheckBox option(CartSummaryActivity cart, int index) {
        return (CheckBox) cart.optionsBinding.cartOptionsContainer.getChildAt(index);
    }

    private static String text(CartSummaryActivity cart, int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    /** The address rows as their names, "*" marking the default. */
    private static List<String> rows(AddressListActivity addresses) {
        // Each row becomes its name plus "*" when its default mark is visible, for example
        // ["Home*", "Office"].
        LinearLayout list = addresses.findViewById(R.id.addressList);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(((TextView) row.findViewById(R.id.addressNameText)).getText()
                    + (row.findViewById(R.id.defaultMark).getVisibility() == View.VISIBLE ? "*" : ""));
        }
        return rows;
    }

    @Test
    public void theCartsAddressIsChosenSavedAndDeletedInTheList() throws Exception {
        AppDriver.tap(cart("r-wok", "lunch").findViewById(R.id.chooseAddressButton));
        AddressListActivity addresses = AppDriver.open(AppDriver.nextStarted());
        AppDriver.answered();
        // The list opens with Home as the default, and Home is also chosen as the cart's address.
        assertEquals(List.of("Home*", "Office"), rows(addresses));
        assertEquals("Home", CartV2.instance.getSelectedAddress().getName());

        // Two saves with the same address line: "Gym" is saved as the default, while the blank
        // name is refused with "Give the address a name" and the list is left as it was.
        for (String name : new String[] {"Gym", ""}) {
            ((TextView) addresses.findViewById(R.id.addressNameInput)).setText(name);
            ((TextView) addresses.findViewById(R.id.addressLineInput)).setText("1 Pier Lane");
            ((CheckBox) addresses.findViewById(R.id.addressDefaultCheckBox)).setChecked(true);
            AppDriver.tap(addresses.findViewById(R.id.saveAddressButton));
            AppDriver.answered();
            AppDriver.answered();
        }
        assertEquals("Give the address a name", AppDriver.alertMessage());
        assertEquals("Gym", CartV2.instance.getSelectedAddress().getName());
        // Saving Gym as the default moves the mark off Home: ["Home", "Office", "Gym*"], and the
        // cart's address becomes Gym.
        assertEquals(List.of("Home", "Office", "Gym*"), rows(addresses));

        LinearLayout list = addresses.findViewById(R.id.addressList);
        // Removing Gym, the default row at index 2, gives the mark back to Home, and Home becomes
        // the cart's address again.
        AppDriver.tap(list.getChildAt(2).findViewById(R.id.removeAddressButton));
        AppDriver.answered();
        assertEquals(List.of("Home*", "Office"), rows(addresses));
        assertEquals("Home", CartV2.instance.getSelectedAddress().getName());
        // Tapping the Office row picks it for the cart and closes the list.
        AppDriver.tap(list.getChildAt(1));
        assertEquals("Office", CartV2.instance.getSelectedAddress().getName());
        assertTrue(addresses.isFinishing());
    }

    @Test
    public void optionsTellTheirMessageChargesOrRefusalAndWhetherTheDeliveryReachesTheAddress() throws Exception {
        // Three options, in the order takeaway, delivery and table service; only delivery is built
        // with the extra true argument.
        CartV2.instance.setCartOptions(new CartOptions(Arrays.asList(new OptionsItem("takeaway", "Takeaway"),
                new OptionsItem("delivery", "Delivery", true), new OptionsItem("tableservice", "Table service")), null));
        CartV2.instance.setSelectedAddress(new Address("Home", "12 Harbour Road"));
        CartSummaryActivity cart = cart("r-wok", "lunch", "r-wok:noodles");
        // Checking takeaway brings back only a message, shown as an alert.
        option(cart, 0).setChecked(true);
        AppDriver.answered();
        assertEquals("Your order is packed to go", AppDriver.alertMessage());

        // Checking delivery with the Home address shows a 2.50 charge and no address message.
        option(cart, 1).setChecked(true);
        AppDriver.answered();
        AppDriver.answered();
        assertEquals("Extra charges: 2.50", text(cart, R.id.carttotalbill));
        assertEquals("", text(cart, R.id.addressMessageText));
        // Replacing the address and then pausing and resuming the same screen makes it check
        // again. Office at 4 Mill Street is outside Wok Star's delivery area, so the message
        // appears and the charge text is cleared.
        CartV2.instance.setSelectedAddress(new Address("Office", "4 Mill Street"));
        screen.pause().resume();
        AppDriver.answered();
        assertEquals("Wok Star does not deliver to 4 Mill Street", text(cart, R.id.addressMessageText));
        assertEquals("", text(cart, R.id.carttotalbill));

        // Table service is refused at lunch: an alert explains, the box is unchecked again, and
        // the selection keeps takeaway and delivery in the order they were picked.
        option(cart, 2).setChecked(true);
        AppDriver.answered();
        assertEquals("Table service is not available at lunch", AppDriver.alertMessage());
        assertFalse(option(cart, 2).isChecked());
        assertEquals(Arrays.asList("takeaway", "delivery"), new ArrayList<>(CartV2.instance.getSelectedOptions().keySet()));

        // A restaurant without option rules offers none.
        CartV2.instance.setRestaurant(new Restaurant("r-bowl", null, new RestaurantExtras(null, null)));
        // Unchecks first, so the next setChecked(true) is a real change that is sent again, this
        // time for r-bowl.
        option(cart, 0).setChecked(false);
        option(cart, 0).setChecked(true);
        AppDriver.answered();
        assertEquals("The option takeaway is not offered here", AppDriver.alertMessage());
    }

    @Test
    public void proceedingPaysWithACardPickedOnAPaymentPageThatNeverCompletesSoTheOrderStaysUnpaid() throws Exception {
        CartSummaryActivity cart = cart("r-oven", "lunch", "r-oven:pepperoni");
        AppDriver.tap(cart.optionsBinding.proceedButton);
        AppDriver.answered();
        // The options screen is started for a result, and its intent is reused below to hand that
        // result back to the cart.
        Intent options = shadowOf(cart).getNextStartedActivityForResult().intent;
        PaymentInfoActivity payWith = AppDriver.open(options);
        LinearLayout cards = payWith.getBinding().content.savedCardsList;
        // Child 1 of the saved cards is Mastercard 5100, and its id card-master appears later in
        // the payment link.
        assertEquals("Mastercard 5100", ((TextView) cards.getChildAt(1).findViewById(R.id.cardText)).getText().toString());
        AppDriver.tap(cards.getChildAt(1));
        // The card screen's result code is passed to the cart by hand through its shadow.
        shadowOf(cart).receiveResult(options, shadowOf(payWith).getResultCode(), null);
        AppDriver.answered();
        shadowOf(Looper.getMainLooper()).idle();

        // The order id is read from the OrderSuccessFragment placed in the content view.
        String order = ((OrderSuccessFragment) cart.getSupportFragmentManager().findFragmentById(android.R.id.content)).getOrderId();
        Intent gateway = shadowOf(cart).getNextStartedActivityForResult().intent;
        // The gateway link has the form baseUrl + "pages/pay?order=<id>&card=card-master".
        assertEquals(backend.baseUrl() + "pages/pay?order=" + order + "&card=card-master", gateway.getStringExtra("linkurl"));
        PaymentWebViewActivity page = AppDriver.open(gateway);
        // Backs out of the payment page; once its result reaches the cart, the unpaid alert is
        // shown and the backend keeps the status orderpaypending.
        page.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(cart).receiveResult(gateway, shadowOf(page).getResultCode(), null);
        assertEquals("The payment did not complete: your order stays unpaid", AppDriver.alertMessage());
        assertEquals("orderpaypending", backend.order(order).get("status").getAsString());
    }

    @Test
    public void placedOrderShowsItsCodesAPickupCodeWhileValidAndARepeatGoesOnceConfirmed() throws Exception {
        CartSummaryActivity cart = cart("r-wok", "lunch", "r-wok:noodles");
        placeOrder(cart);
        shadowOf(Looper.getMainLooper()).idle();
        OrderSuccessFragment order = (OrderSuccessFragment) cart.getSupportFragmentManager().findFragmentById(android.R.id.content);
        assertTrue(CartV2.instance.cartItems.isEmpty());
        // Before any code is generated, the QR shows the order id with the suffix -1, such as
        // WOKZ00000003-1.
        assertEquals("WOKZ00000003-1", order.mBinding.qrCodeImage.getContentDescription().toString());
        assertEquals("Wok Star cooks with peanut oil", order.mBinding.disclaimerText.getText().toString());
        AppDriver.tap(order.mBinding.generateQrCodeButton);
        AppDriver.answered();
        // Generating a code replaces the suffix with four digits.
        assertTrue(order.mBinding.qrCodeImage.getContentDescription().toString().matches("WOKZ00000003-\\d{4}"));
        assertEquals(View.VISIBLE, order.mBinding.activeQrCodeView.getVisibility());
        assertEquals(View.GONE, order.mBinding.generateQrCodeButton.getVisibility());
        // Timeline: at 29 seconds the hint is still shown. After 2 more seconds, 31 in all, the
        // hint is gone, the generate button is back and the image alpha has dropped to 11.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
        assertEquals(View.VISIBLE, order.mBinding.activeQrCodeHint.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, order.mBinding.activeQrCodeHint.getVisibility());
        assertEquals(View.VISIBLE, order.mBinding.generateQrCodeButton.getVisibility());
        assertEquals(11, order.mBinding.qrCodeImage.getImageAlpha());
        // Once the order is marked served the QR layout is hidden. A later generate is refused
        // with "already served", and the code goes back to the -1 suffix.
        AppDriver.tap(order.mBinding.markServedButton);
        AppDriver.answered();
        assertEquals(View.GONE, order.mBinding.qrCodeLayout.getVisibility());
        AppDriver.tap(order.mBinding.generateQrCodeButton);
        AppDriver.answered();
        assertEquals("The order WOKZ00000003 is already served", AppDriver.alertMessage());
        assertEquals("WOKZ00000003-1", order.mBinding.qrCodeImage.getContentDescription().toString());
        assertEquals(View.GONE, order.mBinding.qrCodeInfo.getVisibility());

        // The same restaurant, session and dish right after brings back a repeat prompt.
        // Confirming with the positive button places a new order, numbered one higher:
        // WOKZ00000004.
        CartSummaryActivity again = cart("r-wok", "lunch", "r-wok:noodles");
        assertEquals("You ordered the same dishes at Wok Star a moment ago. Order them again?", placeOrder(again));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppDriver.answered();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("WOKZ00000004", ((OrderSuccessFragment) again.getSupportFragmentManager().findFragmentById(android.R.id.content)).getOrderId());
    }

    @Test
    public void refusedOrdersSayWhyAndDishesThatRanOutLeaveTheCart() throws Exception {
        // Two dishes, one of which ran out: after the alert is confirmed, only r-wok:noodles stays
        // in the cart.
        assertEquals("1 of your dishes ran out at Wok Star", placeOrder(cart("r-wok", "lunch", "r-wok:noodles", "r-wok:dumplings")));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("r-wok:noodles"), new ArrayList<>(CartV2.instance.cartItems.keySet()));

        D.m0();
        // The dinner session is refused as closed.
        assertEquals("Orders for dinner are closed", placeOrder(cart("r-greens", "dinner", "r-greens:salad")));
        D.m0();
        // With no dishes added, the reply is "Your cart is empty", the place button stays enabled
        // and no success fragment is shown.
        CartSummaryActivity empty = cart("r-greens", "dinner");
        assertEquals("Your cart is empty", placeOrder(empty));
        assertTrue(empty.findViewById(R.id.placeOrderButton).isEnabled());
        assertNull(empty.getSupportFragmentManager().findFragmentById(android.R.id.content));
    }

    /** A screen showing slots, which notes what it hears of bookings. */
    public static class SlotsScreen extends Fragment implements SlotBookListener {
        final List<String> heard = new ArrayList<>();

        @Override
        public void onSlotOrderBooked(Slot slot, SlotOption option) {
            heard.add(slot.getSlotid() + " for " + option.getName());
        }

        @Override
        public void onSlotBooked(Slot slot, boolean fromOrder) {
            heard.add(slot.getSlotid());
        }
    }

    @Test
    public void bookingASlotTellsTheScreenOrShowsWhyNot() throws Exception {
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        SlotsScreen slots = new SlotsScreen();
        // commitNow attaches the listener fragment at once, before any dialog is shown as its
        // child.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, slots).commitNow();
        List<SlotBookDialogFragment> dialogs = new ArrayList<>();
        // Three bookings of the same 12:00 slot: without an option, with a meal box, then without
        // an option again, and the last is refused as full.
        for (SlotOption option : new SlotOption[] {null, new SlotOption("meal-box", "Meal box"), null}) {
            SlotBookDialogFragment dialog = SlotBookDialogFragment.newInstance(new Slot("s-1200", "12:00"), option);
            // Shown through SlotsScreen's child fragment manager, which makes SlotsScreen the
            // dialog's parent fragment.
            dialog.show(slots.getChildFragmentManager(), null);
            shadowOf(Looper.getMainLooper()).idle();
            AppDriver.tap(dialog.mBinding.bookSlotButton);
            AppDriver.answered();
            dialogs.add(dialog);
        }
        // Only two entries, because the refused third booking tells the screen nothing.
        assertEquals(List.of("s-1200", "s-1200 for Meal box"), slots.heard);
        // The first booking gets QR code SLOT-s-1200-1 and is marked user_booked; AppManager's
        // slotsChanged is set and the dialog closes.
        assertEquals("SLOT-s-1200-1", dialogs.get(0).slot.getQrcode());
        assertTrue(dialogs.get(0).slot.getUser_booked() && AppManager.getInstance().slotsChanged);
        assertFalse(dialogs.get(0).isAdded());
        // The refused dialog stays open, with its message and error view shown and its progress
        // hidden.
        SlotBookDialogFragment full = dialogs.get(2);
        assertEquals("The 12:00 slot is full", full.mBinding.messageText.getText().toString());
        assertEquals(View.VISIBLE, full.mBinding.errorView.getVisibility());
        assertEquals(View.GONE, full.mBinding.slotProgress.getVisibility());
    }

    @Test
    public void loginLinkOpensItsPageOrSaysWhyNot() throws Exception {
        LogActivity screen = AppDriver.signIn().get();
        EditText mobile = screen.findViewById(R.id.mobileInput);
        mobile.setText("9990001111");
        AppDriver.tap(screen.findViewById(R.id.loginLinkButton));
        Intent page = AppDriver.nextStarted();
        // A known number starts a page with the link pages/login?user=u-1001. An unknown number
        // brings an alert naming it, and the loader is hidden.
        assertEquals(backend.baseUrl() + "pages/login?user=u-1001", page.getStringExtra("linkurl"));
        mobile.setText("123");
        AppDriver.tap(screen.findViewById(R.id.loginLinkButton));
        AppDriver.answered();
        assertEquals("There is no account for 123", AppDriver.alertMessage());
        assertEquals(View.GONE, screen.findViewById(R.id.loaderLayout).getVisibility());
    }
}
