/*
 * The scan-and-go screen: the food court's short menu (searchable by barcode or name), the codes
 * the scanner reads or the row the user taps looked up on the server and added to the cart, the
 * cart's count with its button to the cart summary, and clearing the cart.
 */
package com.pririnex.smartq.scanandgo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.activities.BaseAppActivity;
import com.pririnex.smartq.adapter.RatedItemsAdapter;
import com.pririnex.smartq.cart.CartV2;
import com.pririnex.smartq.change_language.SearchQueryListener;
import com.pririnex.smartq.databinding.ScanMenuBinding;
import com.pririnex.smartq.models.foodcourt.restaurant.Restaurant;
import com.pririnex.smartq.models.order.CartOrderItem;
import com.pririnex.smartq.models.scanandgo.CompactMenuItem;
import com.pririnex.smartq.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

import dev.renravex.mobile_scanner.j_2;
import kotlin.Unit;
import kotlinx.coroutines.r0;

public class ScanMenuActivity extends BaseAppActivity {
    public RecyclerView.Adapter adapter;
    public ScanMenuBinding binding;
    public ScanMenuViewModel viewModel;
    /** The pause after the last scan result, before the scan counts as finished. */
    public r0 scanJob;
    /** The dish whose sub-menu is open. */
    public String selectedFoodId;
    public boolean fromCart;
    public boolean fromScan;
    public boolean fromSummary;
    /** The camera's barcode scanner; each code it reads is looked up. */
    public j_2 scanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_scan_menu);
        viewModel = new ViewModelProvider(this).get(ScanMenuViewModel.class);
        fromCart = getIntent().getBooleanExtra("scan from cart", false);
        fromScan = getIntent().getBooleanExtra("fromscan", false);
        fromSummary = getIntent().getBooleanExtra("fromsummary", false);
        binding.menuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.closeButton.setOnClickListener(new ScanMenuClickListener(this, 0));
        binding.cartButton.setOnClickListener(new ScanMenuClickListener(this, 1));
        binding.clearCartButton.setOnClickListener(new ScanMenuClickListener(this, 2));
        binding.searchView.setOnQueryTextListener(new SearchQueryListener(this, 7));
        viewModel.isLoading.observe(this, new ScanMenuCallback(this, 1)::invoke);
        viewModel.hasMenu.observe(this, new ScanMenuCallback(this, 0)::invoke);
        viewModel.scanResult.observe(this, new ScanMenuCallback(this, 2)::invoke);
        viewModel.restaurantName.observe(this, name -> binding.restaurantName.setText((CharSequence) name));
        viewModel.filteredItems.observe(this, items -> {
            adapter = new RatedItemsAdapter(this, new ArrayList<Object>((ArrayList<?>) items), item -> {
                scan(((CompactMenuItem) item).getBarcode());
                return Unit.INSTANCE;
            });
            binding.menuRecyclerView.setAdapter(adapter);
        });
        viewModel.restaurantMismatch.observe(this, mismatch -> {
            if (mismatch) {
                AppUtils.showMessageDialog(this, "", getString(R.string.restaurant_mismatch));
            }
        });
        viewModel.errorMessage.observe(this, message -> AppUtils.showMessageDialog(this, "", (String) message));
        scanner = new j_2(code -> {
            scan(code);
            return Unit.INSTANCE;
        });
        Restaurant restaurant = CartV2.instance.getRestaurant();
        viewModel.cartRestaurantIds = CartV2.instance.cartItems.isEmpty() || restaurant == null
                ? Collections.emptyList() : Collections.singletonList(restaurant.getUniqid());
        viewModel.prepareRestaurantNotes();
        updateCartView();
        viewModel.isLoading.setValue(true);
        viewModel.fetchCompactMenu();
    }

    /** Looks a barcode up, the dishes it stands for going to the cart. */
    public void scan(String code) {
        viewModel.isLoading.setValue(true);
        viewModel.scanItem(this, code, "barcode");
    }

    /** Shows how many dishes the cart holds, on the button to the cart (hidden while none). */
    public void updateCartView() {
        int count = 0;
        for (CartOrderItem item : CartV2.instance.cartItems.values()) {
            count += item.getQuantity();
        }
        binding.cartButton.setText(getString(R.string.view_cart, count));
        binding.cartButton.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        updateCartView();
    }

    /** The view model, under the name the search box's listener reads it by. */
    public ScanMenuViewModel getMViewModel() {
        return viewModel;
    }

    /** The views, under the name the search box's listener reads them by. */
    public ScanMenuBinding getMBinding() {
        return binding;
    }
}
