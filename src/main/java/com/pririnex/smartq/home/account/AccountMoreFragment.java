/*
 * Builds the account menu list and shows the signed-in user's greeting line. onCreateView takes
 * the menu entries from the current location's general settings when they exist, otherwise it
 * assembles a fixed default list filtered by the wallet flag and the app flavor, gives every entry
 * a local icon drawable, and hands the list to AccountItemAdapter. onResume fills the name line
 * from the user held in AppManager, and responseHandler hides the progress bar, then either logs
 * out or opens a feedback web page. Every method after onCreateView reads the binding it creates,
 * so they rely on it having run first.
 */
package com.pririnex.smartq.home.account;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.e_2;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.adapter.AccountItemAdapter;
import com.pririnex.smartq.connectionmanager.Response;
import com.pririnex.smartq.connectionmanager.ResponseHandler;
import com.pririnex.smartq.database.PreferenceStore;
import com.pririnex.smartq.databinding.FragmentAccountMoreBinding;
import com.pririnex.smartq.listeners.ViewBinder;
import com.pririnex.smartq.models.User;
import com.pririnex.smartq.models.dynamiclanding.AccountExtra;
import com.pririnex.smartq.models.dynamiclanding.AccountItem;
import com.pririnex.smartq.models.dynamiclanding.AccountSettings;
import com.pririnex.smartq.models.dynamiclanding.GeneralSettings;
import com.pririnex.smartq.models.location.LocationDTO;
import com.pririnex.smartq.ota.ViewTextChanger;
import com.pririnex.smartq.utils.AppManager;
import com.pririnex.smartq.utils.AppUtils;

import com.google.android.gms.stats.b_2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Acts as the ViewBinder and ResponseHandler for its own menu, so the adapter and request
 * callbacks come back into this fragment.
 */
public final class AccountMoreFragment extends Fragment implements ViewBinder, ResponseHandler {
    public static final int DEFAULT_INT = 0;

    public FragmentAccountMoreBinding binding;
    /**
     * The factory given to LazyKt.lazy runs once, on the first getValue, and the result is cast to
     * AccountViewModel where it is read.
     */
    public final Lazy viewModel = LazyKt.lazy(new e_2(this, 10));
    /**
     * The page's title, passed as the third argument to AppUtils.openWebPage when a
     * FEEDBACKEENDPOINTCHECK response arrives, and starts empty.
     */
    public String pageTitle = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment framework attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_account_more, container, false);
        List<AccountItem> accountItems;
        AccountViewModel accountViewModel = (AccountViewModel) viewModel.getValue();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        accountViewModel.getClass();
        GeneralSettings generalSettings;
        AccountSettings accountSettings;
        LocationDTO locationDto = AppManager.Companion.v().currentLocation;
        // Walks location, then general settings, then account settings, then the dynamic list, and
        // any null link gives null and the default menu. An empty but non-null list still takes
        // the configured branch and yields an empty menu.
        List accountDynamicList = (locationDto == null || (generalSettings = locationDto.getGeneralsettings()) == null || (accountSettings = generalSettings.getAccountSettings()) == null) ? null : accountSettings.getAccountDynamicList();
        if (accountDynamicList == null) {
            // No configured menu for the location: build the default entries
            List defaultItems = new ArrayList();
            // The boxed flag must equal true, so a null or false flag leaves the wallet entry out.
            if (locationDto != null && Intrinsics.areEqual(locationDto.getShowewallet(), true)) {
                // The stored wallet name wins, and the R.string.wallet text is used only when none
                // is stored.
                String walletName = PreferenceStore.getWalletName(requireContext);
                if (Intrinsics.areEqual(walletName, null)) {
                    walletName = requireContext.getString(R.string.wallet);
                    Intrinsics.checkNotNullExpressionValue(walletName, "getString(...)");
                }
                // Each default entry carries a localized title, an action key that identifies the
                // row, and a local drawable; the remaining fields stay null.
                defaultItems.add(new AccountItem(walletName, null, "ewallet", null, ResourcesCompat.getDrawable(requireContext.getResources(), R.drawable.ic_wallet, null), null, null, 106, null));
            }
            String profileTitle = requireContext.getString(R.string.my_profile);
            Intrinsics.checkNotNullExpressionValue(profileTitle, "getString(...)");
            defaultItems.add(new AccountItem(profileTitle, null, "my_profile", null, ResourcesCompat.getDrawable(requireContext.getResources(), R.drawable.ic_profile, null), null, null, 106, null));

            String preferencesTitle = requireContext.getString(R.string.my_preferences);
            Intrinsics.checkNotNullExpressionValue(preferencesTitle, "getString(...)");
            defaultItems.add(new AccountItem(preferencesTitle, null, "my_preferences", null, ResourcesCompat.getDrawable(requireContext.getResources(), R.drawable.ic_preferences, null), null, null, 106, null));

            String notificationsTitle = requireContext.getString(R.string.notifications);
            Intrinsics.checkNotNullExpressionValue(notificationsTitle, "getString(...)");
            defaultItems.add(new AccountItem(notificationsTitle, null, "notifications", null, ResourcesCompat.getDrawable(requireContext.getResources(), R.drawable.ic_notification, null), null, null, 106, null));

            String orderHistoryTitle = requireContext.getString(R.string.order_history);
            Intrinsics.checkNotNullExpressionValue(orderHistoryTitle, "getString(...)");
            defaultItems.add(new AccountItem(orderHistoryTitle, null, "order_history", null, ResourcesCompat.getDrawable(requireContext.getResources(), R.drawable.ic_orders, null), null, null, 106, null));

            // Flavor decides the extra rows. A "timetoeat" build with the wallet flag set gets 11
            // rows: wallet, profile, preferences, notifications, order history, offers, loyalty,
            // feedback, support, share and logout. A "jumpr" build without the wallet gets 7,
            // because feedback is dropped and offers and loyalty are never added.
            if (Intrinsics.areEqual(AppUtils.getAppVariant(), "timetoeat")) {
                String offersTitle = requireContext.getString(R.string.offers_and_discounts);
                Intrinsics.checkNotNullExpressionValue(offersTitle, "getString(...)");
                defaultItems.add(new AccountItem(offersTitle, null, "offers_and_discounts", null, ResourcesCompat.getDrawable(requireContext.getResources(), R.drawable.ic_offers, null), null, null, 106, null));
                String loyaltyTitle = requireContext.getString(R.string.loyalty_rewards);
                Intrinsics.checkNotNullExpressionValue(loyaltyTitle, "getString(...)");
                defaultItems.add(new AccountItem(loyaltyTitle, null, "loyalty_rewards", null, ResourcesCompat.getDrawable(requireContext.getResources(), R.drawable.account_loyalty_rewards, null), null, null, 106, null));
            }

            if (!Intrinsics.areEqual(AppUtils.getAppVariant(), "jumpr")) {
                String feedbackTitle = requireContext.getString(R.string.feedback);
                Intrinsics.checkNotNullExpressionValue(feedbackTitle, "getString(...)");
                defaultItems.add(new AccountItem(feedbackTitle, null, "feedback", null, ResourcesCompat.getDrawable(requireContext.getResources(), R.drawable.ic_feedback, null), null, null, 106, null));
            }

            String supportTitle = requireContext.getString(R.string.support);
            Intrinsics.checkNotNullExpressionValue(supportTitle, "getString(...)");
            defaultItems.add(new AccountItem(supportTitle, null, "support", null, ResourcesCompat.getDrawable(requireContext.getResources(), R.drawable.ic_support, null), null, null, 106, null));

            String shareTitle = requireContext.getString(R.string.share_app);
            Intrinsics.checkNotNullExpressionValue(shareTitle, "getString(...)");
            defaultItems.add(new AccountItem(shareTitle, null, "share_app", null, ResourcesCompat.getDrawable(requireContext.getResources(), R.drawable.ic_share, null), null, null, 106, null));

            // Logout is added unconditionally and last, so it is always the final row of the
            // default menu.
            String logoutTitle = requireContext.getString(R.string.logout);
            Intrinsics.checkNotNullExpressionValue(logoutTitle, "getString(...)");
            defaultItems.add(new AccountItem(logoutTitle, null, "logout", null, ResourcesCompat.getDrawable(requireContext.getResources(), R.drawable.ic_logout, null), null, null, 106, null));

            accountItems = defaultItems;
        } else {
            // The list is a Collection, so its real size presizes the new list.
            List configuredItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(accountDynamicList, 10));
            for (Iterator i = accountDynamicList.iterator(); i.hasNext(); ) {
                // Each configured item is rebuilt, keeping title, action, icon string, web URL and
                // extra, and adding the local drawable chosen below; its other fields are not
                // carried over.
                AccountItem accountItem = (AccountItem) i.next();
                String title = accountItem.getTitle();
                String action = accountItem.getAction();
                String icon = accountItem.getIcon();
                Resources resources = requireContext.getResources();
                // Local icon for the item's action
                int resId;
                // Java matches case labels before falling to default, so its position in the
                // middle does not matter. An unknown action such as "xyz" gets ic_preferences, the
                // same icon as "my_preferences" and "my_profile_and_preferences".
                switch (accountItem.getAction()) {
                    case "ewallet":
                        resId = R.drawable.ic_wallet;
                        break;
                    case "my_profile":
                        resId = R.drawable.ic_profile;
                        break;
                    case "my_preferences":
                        resId = R.drawable.ic_preferences;
                        break;
                    case "notifications":
                        resId = R.drawable.ic_notification;
                        break;
                    case "order_history":
                        resId = R.drawable.ic_orders;
                        break;
                    case "feedback":
                        resId = R.drawable.ic_feedback;
                        break;
                    case "support":
                        resId = R.drawable.ic_support;
                        break;
                    case "share_app":
                        resId = R.drawable.ic_share;
                        break;
                    case "logout":
                        resId = R.drawable.ic_logout;
                        break;
                    case "my_profile_and_preferences":
                        resId = R.drawable.ic_preferences;
                        break;
                    default:
                        resId = R.drawable.ic_preferences;
                        break;
                    case "loyalty_rewards":
                        resId = R.drawable.account_loyalty_rewards;
                        break;
                    case "loyalty_stamps":
                        resId = R.drawable.food_stamp_icon;
                        break;
                    case "payment_methods":
                        resId = R.drawable.payment_methods;
                        break;
                    case "my_addresses":
                        resId = R.drawable.ic_location_24dp;
                        break;
                    case "offers_and_discounts":
                        resId = R.drawable.ic_offers;
                        break;
                    case "about_us":
                        resId = R.drawable.ic_about_us;
                        break;
                    case "terms_and_conditions":
                        resId = R.drawable.ic_account_terms_conditions;
                        break;
                    case "privacy_policy":
                        resId = R.drawable.ic_privacy_policy;
                        break;
                    case "privacy_request":
                        resId = R.drawable.privacy_request;
                        break;
                }

                // Loaded with no theme, so theme-dependent attributes in the drawable are not
                // resolved.
                Drawable drawable = ResourcesCompat.getDrawable(resources, resId, null);
                String webUrl = accountItem.getWebUrl();
                AccountExtra accountExtra = accountItem.getAccountExtra();
                configuredItems.add(new AccountItem(title, null, action, icon, drawable, webUrl, accountExtra, 2, null));
            }
            accountItems = configuredItems;
        }
        RecyclerView recyclerView = binding.recyclerView;
        // Tells RecyclerView that adapter content changes do not change its own size, which lets
        // it skip a full relayout on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView = binding.recyclerView;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // The adapter gets the host activity, the built list, and this fragment as the binder for
        // its rows.
        recyclerView.setAdapter(new AccountItemAdapter(requireActivity, accountItems, this));
        ViewTextChanger viewTextChanger = new ViewTextChanger();
        FragmentAccountMoreBinding fragmentAccountMoreBinding = binding;
        View root = fragmentAccountMoreBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The text pass runs over the whole inflated tree before it is handed to the framework.
        viewTextChanger.translateView(root);
        return root;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so a user changed elsewhere in AppManager shows up when the screen
        // returns.
        super.onResume();
        try {
            FragmentAccountMoreBinding fragmentAccountMoreBinding = binding;
            TextView textView = fragmentAccountMoreBinding.userNameTextView;
            textView.setText(getString(R.string.hello) + "!");
            CharSequence mobilenumber;
            User user = AppManager.Companion.v().user;
            // A null user and a null number both collapse to an empty string, so the length test
            // below never sees null.
            if (user == null || (mobilenumber = user.getMobilenumber()) == null) {
                mobilenumber = "";
            }
            CharSequence displayName;
            if (user != null) {
                displayName = user.getDisplayName();
            } else {
                displayName = null;
            }

            // Display name wins over mobile number. An empty display name with a non-empty number
            // shows the number, and with both empty the line is hidden.
            if (displayName != null && displayName.length() != 0) {
                fragmentAccountMoreBinding.displayNameTextView.setVisibility(View.VISIBLE);
                fragmentAccountMoreBinding.displayNameTextView.setText(displayName);

            } else if (mobilenumber.length() <= 0) {
                // GONE, so the hidden line also takes no layout space.
                fragmentAccountMoreBinding.displayNameTextView.setVisibility(View.GONE);

            } else {
                fragmentAccountMoreBinding.displayNameTextView.setVisibility(View.VISIBLE);
                fragmentAccountMoreBinding.displayNameTextView.setText(mobilenumber);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        TextView textView = binding.userNameTextView;
        // A zero delay still queues the runnable on the main thread, so it runs after the current
        // message, not inside onViewCreated.
        textView.postDelayed(new b_2(textView, 9), 0L);
    }

    @Override
    public void responseHandler(String tag, int status, String message, Response response) {
        // Hidden first for every code, including codes no branch below handles.
        binding.progressBar.setVisibility(View.GONE);
        switch (status) {
            // Codes 1 and 2 act only on LOGOUT, so a LOGOUT request ends in a local logout under
            // codes 0, 1 and 2 alike.
            case 1:
            case 2:
                if (Intrinsics.areEqual(tag, "LOGOUT")) {
                    AppUtils.logout();
                    return;
                }
                return;
            case 0:
                if (Intrinsics.areEqual(tag, "FEEDBACKEENDPOINTCHECK")) {
                    try {
                        // The body is cast to String, parsed as JSON, and its "url" field is
                        // opened. A body that is not JSON or has no "url" throws JSONException,
                        // which is printed, and nothing opens.
                        AppUtils.openWebPage(getActivity(), new JSONObject(response != null ? (String) response.getBody() : null).getString("url"), pageTitle, false);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                }
                if (Intrinsics.areEqual(tag, "LOGOUT")) {
                    AppUtils.logout();
                    return;
                }
                return;
        }
    }
}
