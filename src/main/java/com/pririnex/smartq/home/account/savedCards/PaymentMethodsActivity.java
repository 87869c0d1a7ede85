/*
 * Shows the user's saved cards and linkable third-party wallets, and passes the user's actions to
 * two view models. onCreate sends an initial "list" request through PaymentMethodsViewModel and
 * pairs each of its LiveData fields with a PaymentMethodsObserver kind, so screen updates flow
 * back through those observers. Wallet selection and Amazon Pay results go to
 * OtherWalletsViewModel, which exists only once onCreate has assigned it; every use checks for it
 * and throws otherwise. The binding and both adapters come from PaymentMethodsFactory under kinds
 * 0, 1 and 2.
 */
package com.pririnex.smartq.home.account.savedCards;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.n0;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.datepicker.q;
import com.stripe.android.customersheet.h_2;
import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.activities.BaseAppActivity;
import com.pririnex.smartq.adapter.CartDialogClickListener;
import com.pririnex.smartq.chekout.views.CartView;
import com.pririnex.smartq.databinding.ActivityPaymentMethodsBinding;
import com.pririnex.smartq.home.account.wallet.manageSaveCards.SavedCardsAdapter;
import com.pririnex.smartq.home.account.wallet.manageSaveCards.SavedCardsListener;
import com.pririnex.smartq.models.location.LocationDTO;
import com.pririnex.smartq.models.wallet.link.LinkParams;
import com.pririnex.smartq.models.wallet.model.OtherWalletModel;
import com.pririnex.smartq.ota.ViewTextChanger;
import com.pririnex.smartq.payment.otherWallets.OtherWalletsListener;
import com.pririnex.smartq.payment.otherWallets.OtherWalletsManager;
import com.pririnex.smartq.payment.otherWallets.OtherWalletsViewModel;
import com.pririnex.smartq.payment.otherWallets.WalletController;
import com.pririnex.smartq.payment.otherWallets.WalletType;
import com.pririnex.smartq.utils.AppManager;
import com.pririnex.smartq.utils.AppUtils;

import java.lang.ref.WeakReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PaymentMethodsActivity extends BaseAppActivity implements SavedCardsListener, OtherWalletsListener {
    public static final int NO_FLAGS = 0;

    /**
     * Assigned in onCreate and null before then, so onWalletSelected and onActivityResult throw if
     * they run first.
     */
    public OtherWalletsViewModel walletsIntegrationViewModel;
    public final Lazy bindingLazy;
    public final n0 viewModelLazy;
    public final Lazy savedCardsAdapterLazy;
    /**
     * Passed to OtherWalletsViewModel.initWallet only wrapped in a WeakReference, so that reference
     * alone does not keep it alive; this field holds the strong one.
     */
    public final CartView cartView;
    public final Lazy otherWalletsAdapterLazy;
    public final ActivityResultLauncher<Intent> activityResultLauncher;

    public PaymentMethodsActivity() {
        super();
        // The kind passed to PaymentMethodsFactory must match its switch: 0 gives the binding, 1
        // the saved-cards adapter, 2 the other-wallets adapter.
        this.bindingLazy = LazyKt.lazy(new PaymentMethodsFactory(this, 0));
        com.stripe.android.customersheet.g_2 factoryProducer = new com.stripe.android.customersheet.g_2(this, 23);
        com.stripe.android.customersheet.g_2 ownerProducer = new com.stripe.android.customersheet.g_2(this, 24);
        this.viewModelLazy = new n0(Reflection.getOrCreateKotlinClass(PaymentMethodsViewModel.class), ownerProducer, factoryProducer, new h_2(this, 20));
        this.savedCardsAdapterLazy = LazyKt.lazy(new PaymentMethodsFactory(this, 1));
        this.cartView = new CartView(this, 2);
        this.otherWalletsAdapterLazy = LazyKt.lazy(new PaymentMethodsFactory(this, 2));
        // Registered in the constructor because AndroidX requires registerForActivityResult before
        // the activity reaches STARTED and throws IllegalStateException later. Results of intents
        // launched through it go to the callback given here, not to onActivityResult.
        ActivityResultLauncher<Intent> launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new androidx.activity.compose.a_2(this, 10));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.activityResultLauncher = launcher;
    }

    // Saved card payments are unavailable for these app brands, and for timetoeat in India.
    public static boolean isPaymentEnabled() {
        // Example: brand timetoeat with country US gives true, but with IN gives false, and brand
        // smartq gives false for any country. The loading and other-wallets observers also read
        // this, so a change here affects all three places.
        return !Intrinsics.areEqual(AppUtils.getAppVariant(), "smartq") && !Intrinsics.areEqual(AppUtils.getAppVariant(), "foodbook")
                && (!Intrinsics.areEqual(AppUtils.getAppVariant(), "timetoeat") || !Intrinsics.areEqual(AppManager.Companion.v().getCountryCode(), "IN"));
    }

    public final PaymentMethodsViewModel getViewModel() {
        return (PaymentMethodsViewModel) this.viewModelLazy.getValue();
    }

    public final ActivityPaymentMethodsBinding getBinding() {
        Object value = this.bindingLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        // The cast holds because factory kind 0 returns an ActivityPaymentMethodsBinding.
        return (ActivityPaymentMethodsBinding) value;
    }

    public final SavedCardsAdapter getSavedCardsAdapter() {
        return (SavedCardsAdapter) this.savedCardsAdapterLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ViewTextChanger textChanger = new ViewTextChanger();
        View root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        textChanger.translateView(root);

        this.setupBackNavigation();
        String title = this.getString(R.string.payment_methods);
        Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
        this.setTitle(androidx.work.impl.model.f_2.W(title));
        // Must run before any wallet handler, because onWalletSelected and onActivityResult read
        // this field and throw while it is null.
        this.walletsIntegrationViewModel = (OtherWalletsViewModel) new ViewModelProvider((ViewModelStoreOwner) this).get(OtherWalletsViewModel.class);
        // Mask 6 is 2 | 4, so the bridge sets both cardId and transactionId to null and the first
        // list request carries no card id.
        PaymentMethodsViewModel.sendManageCardRequest(this.getViewModel(), "list", null, null, 6);
        // Each LiveData goes with the PaymentMethodsObserver kind whose case handles its type: 0
        // isLoading, 1 message, 2 addCard, 3 delete, 4 action, 5 cards, 6 link, 7 otherWallets
        // through the switch's default. A mismatched kind would cast the value to the wrong type.
        this.getViewModel().isLoading.observe(this, new androidx.navigation.fragment.k_2(19, new PaymentMethodsObserver(this, 0)));

        this.getViewModel().message.observe(this, new androidx.navigation.fragment.k_2(19, new PaymentMethodsObserver(this, 1)));
        this.getViewModel().addCard.observe(this, new androidx.navigation.fragment.k_2(19, new PaymentMethodsObserver(this, 2)));
        this.getViewModel().delete.observe(this, new androidx.navigation.fragment.k_2(19, new PaymentMethodsObserver(this, 3)));
        this.getViewModel().action.observe(this, new androidx.navigation.fragment.k_2(19, new PaymentMethodsObserver(this, 4)));
        this.getViewModel().cards.observe(this, new androidx.navigation.fragment.k_2(19, new PaymentMethodsObserver(this, 5)));
        this.getViewModel().link.observe(this, new androidx.navigation.fragment.k_2(19, new PaymentMethodsObserver(this, 6)));
        this.getViewModel().otherWallets.observe(this, new androidx.navigation.fragment.k_2(19, new PaymentMethodsObserver(this, 7)));
        this.getBinding().swipeRefreshLayout.setOnRefreshListener(new com.google.firebase.crashlytics.internal.concurrency.b_2(this, 12));
        this.getBinding().addCardButton.setOnClickListener(new q(this, 19));

        com.google.mlkit.common.sdkinternal.model.a_2 appManager = AppManager.Companion;

        // The add-card button is restyled only when AppManager holds a location; otherwise it
        // keeps the styling from the layout.
        if (appManager.v().currentLocation != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Corner radius is given in pixels, while the stroke width goes through dpToPx.
            gradientDrawable.setCornerRadius(16.0f);
            // A transparent fill, so only the stroke and the text carry the theme colour.
            gradientDrawable.setColor(Color.TRANSPARENT);
            ActivityPaymentMethodsBinding binding = this.getBinding();
            LocationDTO location = appManager.v().currentLocation;
            Intrinsics.checkNotNull(location);
            // Color.parseColor throws IllegalArgumentException if the theme's button background is
            // not a colour string it can parse.
            binding.addCardButton.setTextColor(Color.parseColor(location.getTheme().getButtonbackground()));
            int strokeWidth = (int) AppUtils.dpToPx(this, 1.0f);
            LocationDTO strokeLocation = appManager.v().currentLocation;
            Intrinsics.checkNotNull(strokeLocation);
            gradientDrawable.setStroke(
                    strokeWidth,
                    Color.parseColor(strokeLocation.getTheme().getButtonbackground())
            );
            this.getBinding().addCardButton.setBackground(gradientDrawable);
        }
        // Sets only the starting visibility. The isLoading observer recomputes it on every change
        // and also requires loading to be false.
        this.getBinding().savedCardsLayout.setVisibility(isPaymentEnabled() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void onWalletSelected(OtherWalletModel selectedWallet) {
        // Only the ids amazonpaywallet and sodexo are handled; any other id fails both checks and
        // does nothing.
        if (Intrinsics.areEqual(selectedWallet.getId(), "amazonpaywallet")) {
            OtherWalletsViewModel otherWalletsViewModel = this.walletsIntegrationViewModel;
            if (otherWalletsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("walletsIntegrationViewModel");
                // throw null raises a NullPointerException. It is reached only when onCreate has
                // not yet assigned the view model.
                throw null;
            }
            // In both branches link follows initWallet. Amazon Pay starts with
            // AmazonSDKInitLinkParams, while Sodexo passes null.
            otherWalletsViewModel.initWallet(
                    WalletType.AMAZON_PAY,
                    this,
                    new WeakReference<>(this),
                    new WeakReference<>(this.cartView)
            );
            otherWalletsViewModel.link(LinkParams.AmazonSDKInitLinkParams.INSTANCE);
        }
        if (Intrinsics.areEqual(selectedWallet.getId(), "sodexo")) {
            // Only Sodexo passes Boolean.TRUE to isLoading first. Through observer kind 0 this
            // shows the progress layout and hides the wallet title, the wallet list and the
            // saved-cards layout until a false value arrives.
            this.getViewModel().isLoading.setValue(Boolean.TRUE);
            OtherWalletsViewModel otherWalletsViewModel = this.walletsIntegrationViewModel;
            if (otherWalletsViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("walletsIntegrationViewModel");
                throw null;
            }
            otherWalletsViewModel.initWallet(
                    WalletType.SODEXO,
                    this,
                    new WeakReference<>(this),
                    new WeakReference<>(this.cartView)
            );
            otherWalletsViewModel.link(null);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the Sodexo link's request code, the card flow handled at the end, and Amazon Pay's
        // are acted on; any other code returns with no effect.
        if (requestCode != OtherWalletsManager.SODEXO_LINK_REQUEST_CODE) {
            // Result of the Amazon Pay linking flow
            if (requestCode == OtherWalletsManager.AMAZON_LINK_REQUEST_CODE) {
                OtherWalletsViewModel otherWalletsViewModel = this.walletsIntegrationViewModel;
                if (otherWalletsViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("walletsIntegrationViewModel");
                    throw null;
                }
                WalletController controller = otherWalletsViewModel.getWalletController();
                // The result is forwarded only while the controller reports AMAZON_PAY. A null
                // controller or a different wallet type drops it.
                if ((controller != null ? controller.type() : null) == WalletType.AMAZON_PAY) {
                    // The raw requestCode, resultCode and Intent are packed under fixed keys and
                    // passed on unchanged inside AmazonSDKContinueLinkParams.
                    Bundle bundle = new Bundle();
                    bundle.putInt("requestCode", requestCode);
                    bundle.putInt("resultCode", resultCode);
                    bundle.putParcelable("data", data);
                    otherWalletsViewModel.continueLink(new LinkParams.AmazonSDKContinueLinkParams(bundle));
                    return;
                }
                return;
            }
            return;
        }
        // Only when cancelled is the cancel message shown, and the list is not reloaded.
        if (resultCode == RESULT_CANCELED) {
            String cancelledText = this.getString(R.string.cancelled_by_user);
            Intrinsics.checkNotNullExpressionValue(cancelledText, "getString(...)");
            AppUtils.showMessage(this, "", androidx.work.impl.model.f_2.W(cancelledText));
            return;
        }
        // Any other result code reloads the card list with mask 6, so the screen reflects whatever
        // the card flow changed.
        PaymentMethodsViewModel.sendManageCardRequest(this.getViewModel(), "list", null, null, 6);
    }

    @Override
    public final void showDelinkDialog(final OtherWalletModel wallet) {
        // Stays empty for any wallet id other than amazonpaywallet or sodexo, so such a dialog has
        // no prompt text.
        String message = "";
        if (Intrinsics.areEqual(wallet.getId(), "amazonpaywallet")) {
            String amazonText = this.getString(R.string.do_you_want_to_delink_your_amazon_wallet);
            Intrinsics.checkNotNullExpressionValue(amazonText, "getString(...)");
            message = androidx.work.impl.model.f_2.W(amazonText);
        } else if (Intrinsics.areEqual(wallet.getId(), "sodexo")) {
            String sodexoText = this.getString(R.string.do_you_want_to_delink_your_sodexo_card);
            Intrinsics.checkNotNullExpressionValue(sodexoText, "getString(...)");
            message = androidx.work.impl.model.f_2.W(sodexoText);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        String yesText = this.getResources().getString(R.string.yes);
        Intrinsics.checkNotNullExpressionValue(yesText, "getString(...)");
        // The wallet goes to the yes-button listener; apart from choosing the text, this is the
        // dialog's only use of it.
        builder.setPositiveButton(androidx.work.impl.model.f_2.W(yesText), new CartDialogClickListener(
                this,
                wallet,
                5
        ));
        String noText = this.getResources().getString(R.string.no);
        Intrinsics.checkNotNullExpressionValue(noText, "getString(...)");
        builder.setNegativeButton(androidx.work.impl.model.f_2.W(noText), new com.stripe.android.view.u(23));
        AlertDialog dialog = builder.create();
        // The chosen text is written into the built dialog instead of the builder, and show() is
        // called only after that.
        dialog.setMessage(message);

        TextView textView = dialog.findViewById(android.R.id.message);
        if (textView != null) {
            textView.setText(message);
        }
        dialog.show();
    }
}
