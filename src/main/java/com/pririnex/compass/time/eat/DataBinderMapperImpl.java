/*
 * Maps the app's layouts to their binding classes. Where a binding class takes its views already
 * found, they are found here from the layout's ids and binding tags; the debug window's layouts
 * are mapped by its own mapper.
 */
package com.pririnex.compass.time.eat;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pririnex.smartq.databinding.ActivityAccessCodeBinding;
import com.pririnex.smartq.databinding.ActivityIntentAuthBinding;
import com.pririnex.smartq.databinding.ActivityNotificationBinding;
import com.pririnex.smartq.databinding.ButtonBinding;
import com.pririnex.smartq.databinding.CartBinding;
import com.pririnex.smartq.databinding.CartItemBindingImpl;
import com.pririnex.smartq.databinding.CartOptionsBindingImpl;
import com.pririnex.smartq.databinding.FoodItemBindingImpl;
import com.pririnex.smartq.databinding.ForgotPasswordBinding;
import com.pririnex.smartq.databinding.HideableTitleBinding;
import com.pririnex.smartq.databinding.HomeBinding;
import com.pririnex.smartq.databinding.ItemNameBinding;
import com.pririnex.smartq.databinding.ListLocaleLanguageBinding;
import com.pririnex.smartq.databinding.OfferInfoBinding;
import com.pririnex.smartq.databinding.OrderCardBindingImpl;
import com.pririnex.smartq.databinding.FragmentFoodCategoryBinding;
import com.pririnex.smartq.databinding.SsoLoginBinding;
import com.pririnex.smartq.databinding.StampBindingImpl;
import com.pririnex.smartq.theme.CustomTextView;
import com.stripe.android.databinding.d_2;

import java.util.Collections;
import java.util.List;
import com.pririnex.smartq.databinding.DialogBetaInfoWindowBinding;
import com.pririnex.smartq.databinding.NumberInputBinding;
import com.pririnex.smartq.databinding.ActivitySubMenuBinding;
import com.pririnex.smartq.databinding.FoodCustomizationV2Binding;
import com.pririnex.smartq.databinding.FragmentMenuBinding;
import com.pririnex.smartq.databinding.ListMenuFilterOptionBinding;
import com.pririnex.smartq.databinding.ListMenuFilterTypeBinding;
import com.pririnex.smartq.databinding.ListQuickFilterBinding;
import com.pririnex.smartq.databinding.BottomSheetMenuFilterBinding;
import com.pririnex.smartq.databinding.ScanMenuBinding;
import com.pririnex.smartq.databinding.WebAppViewBinding;
import com.pririnex.smartq.databinding.ActivityPaymentMethodsBinding;
import com.pririnex.smartq.databinding.FragmentAccountMoreBinding;
import com.pririnex.smartq.databinding.FragmentMyQrcodeBindingImpl;

/**
 * getDataBinder answers by layout id and returns null for any other id. collectDependencies hands
 * on the debug window's mapper, so data binding asks that mapper about the layouts this one leaves
 * out.
 */
public final class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        // The bindings in this first run of branches find their own views from the root, so they
        // are returned as built.
        if (layoutId == R.layout.activity_access_code) {
            return new ActivityAccessCodeBinding(view);
        } else if (layoutId == R.layout.activity_intent_auth) {
            return new ActivityIntentAuthBinding(view);
        } else if (layoutId == R.layout.activity_notification) {
            return new ActivityNotificationBinding(view);
        } else if (layoutId == R.layout.fragment_food_category) {
            return new FragmentFoodCategoryBinding(view);
        } else if (layoutId == R.layout.item_name) {
            return new ItemNameBinding(view);
        } else if (layoutId == R.layout.offer_info) {
            return new OfferInfoBinding(view);
        } else if (layoutId == R.layout.cart_options) {
            // The Impl classes here are built the same way, from the root alone.
            return new CartOptionsBindingImpl(view);
        } else if (layoutId == R.layout.food_item) {
            return new FoodItemBindingImpl(view);
        } else if (layoutId == R.layout.order_card) {
            return new OrderCardBindingImpl(view);
        } else if (layoutId == R.layout.layout_button) {
            // These layouts bind only their root, so the root itself is cast to the type the
            // binding holds; a root of another type throws ClassCastException.
            return ready(new ButtonBinding(null, view, (AppCompatButton) view));
        } else if (layoutId == R.layout.sso_login) {
            return ready(new SsoLoginBinding(null, view, (ConstraintLayout) view));
        } else if (layoutId == R.layout.activity_cart_summary) {
            return ready(new CartBinding(null, view, (RelativeLayout) view));
        } else if (layoutId == R.layout.hideable_title) {
            // mapBindings walks the tree once and files each view in the slot that the binding's
            // id map gives it, 3 slots here. The constructor's order differs from the slot order:
            // slot 0 is the ConstraintLayout, slot 2 the ImageView and slot 1 the title.
            Object[] views = ViewDataBinding.mapBindings(view, 3, null, HideableTitleBinding.viewIndexById);
            return ready(new HideableTitleBinding(null, view, (ConstraintLayout) views[0], (ImageView) views[2],
                    (AppCompatTextView) views[1]));
        } else if (layoutId == R.layout.activity_home_dashboard) {
            // This is the same walk; here slot 2 holds the ProgressBar and slot 1 the
            // BottomNavigationView, passed in that order.
            Object[] views = ViewDataBinding.mapBindings(view, 3, null, HomeBinding.viewIndexById);
            return ready(new HomeBinding(null, view, (ConstraintLayout) views[0], (ProgressBar) views[2],
                    (BottomNavigationView) views[1]));
        } else if (layoutId == R.layout.item_stamp) {
            // The stamp's map is its own sViewsWithIds; slot 2, the LottieAnimationView, goes
            // first and slot 0 last.
            Object[] views = ViewDataBinding.mapBindings(view, 3, null, StampBindingImpl.sViewsWithIds);
            return ready(new StampBindingImpl(null, view, (LottieAnimationView) views[2], (TextView) views[1],
                    (ConstraintLayout) views[0]));
        } else if (layoutId == R.layout.cart_item) {
            // The cart row is built in cartItem, since its views come both from slots and from
            // lookups by id.
            return ready(cartItem(view));
        } else if (layoutId == R.layout.dialog_beta_info_window) {
            // From here on, the bindings again find their own views.
            return new DialogBetaInfoWindowBinding(view);
        } else if (layoutId == R.layout.number_input) {
            return new NumberInputBinding(view);
        } else if (layoutId == R.layout.fragment_forgot_password) {
            return new ForgotPasswordBinding(view);
        } else if (layoutId == R.layout.list_menu_filter_option) {
            return new ListMenuFilterOptionBinding(view);
        } else if (layoutId == R.layout.list_menu_filter_type) {
            return new ListMenuFilterTypeBinding(view);
        } else if (layoutId == R.layout.list_quick_filter) {
            return new ListQuickFilterBinding(view);
        } else if (layoutId == R.layout.bottom_sheet_menu_filter) {
            return new BottomSheetMenuFilterBinding(view);
        } else if (layoutId == R.layout.fragment_menu) {
            return new FragmentMenuBinding(view);
        } else if (layoutId == R.layout.activity_scan_menu) {
            return new ScanMenuBinding(view);
        } else if (layoutId == R.layout.activity_food_customization_v2) {
            return new FoodCustomizationV2Binding(view);
        } else if (layoutId == R.layout.activity_sub_menu) {
            return new ActivitySubMenuBinding(view);
        } else if (layoutId == R.layout.activity_web_app_view) {
            return new WebAppViewBinding(view);
        } else if (layoutId == R.layout.fragment_account_more) {
            return new FragmentAccountMoreBinding(view);
        } else if (layoutId == R.layout.fragment_my_qrcode) {
            return new FragmentMyQrcodeBindingImpl(view);
        } else if (layoutId == R.layout.activity_payment_methods) {
            return new ActivityPaymentMethodsBinding(view);
        } else if (layoutId == R.layout.list_locale_language) {
            return new ListLocaleLanguageBinding(view);
        }
        // Null tells the caller that this mapper has no binding for the id.
        return null;
    }

    /**
     * No layout is mapped for an array of roots, so this form always answers null.
     */
    @Override
    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A new instance is made on each call; it is the only dependency listed.
        return Collections.singletonList(new com.example.debug_window.DataBinderMapperImpl());
    }

    /** A cart row: the views its map numbers, and by id the ones its values are bound to. */
    private static CartItemBindingImpl cartItem(View root) {
        // There are 30 slots. A slot holds null where the layout has no view for it, and that null
        // passes to the constructor unchanged, as does a null from findViewById for an id the
        // layout lacks. Slot 6 is the one slot passed through d_2.a instead of being cast.
        Object[] views = ViewDataBinding.mapBindings(root, 30, null, CartItemBindingImpl.sViewsWithIds);
        // The arguments follow the constructor's order, not the slot order: slot 24 comes first
        // and slot 12 last, with the lookups by id placed among them.
        return new CartItemBindingImpl(null, root, (CustomTextView) views[24], (RecyclerView) views[15],
                (TextView) views[13], root.findViewById(R.id.dietaryNoteTextView), root.findViewById(R.id.detailsTextView),
                root.findViewById(R.id.detailsLayout), d_2.a((View) views[6]), root.findViewById(R.id.foodDetailsLayout),
                (AppCompatImageView) root.findViewById(R.id.foodImageView), (ConstraintLayout) views[7],
                root.findViewById(R.id.foodNameTextView), (TextView) views[9], (LinearLayout) views[19],
                (TextView) views[11], (TextView) views[8], (LinearLayout) views[17], (LinearLayout) views[25],
                (TextView) views[26], (TextView) views[18], (CustomTextView) views[22], (CustomTextView) views[20],
                (TextView) views[10], root.findViewById(R.id.vegFlagView), (View) views[21], (View) views[23],
                (ImageView) views[12]);
    }

    /** Shows a binding built here the way the bindings that find their own views show themselves. */
    private static <T extends ViewDataBinding> T ready(T binding) {
        // setRootTag ties the binding to its root view, so data binding's lookups from that view
        // find this binding.
        binding.setRootTag(binding.getRoot());
        // invalidateAll marks every value dirty and requests the first bind; without it, a binding
        // built here would show no values until one of them changed.
        binding.invalidateAll();
        return binding;
    }
}
