/*
 * Shows food categories in a two-column grid and passes the picked category upward. onAttach takes
 * the host context as the CategoryListener, and onCreate loads the food list from the arguments.
 * onCreateView hands both to FoodCategoryAdapter inside a GridLayoutManager, and onDetach clears
 * the listener field.
 */
package com.pririnex.smartq.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pririnex.compass.time.eat.R;
import com.pririnex.smartq.adapter.FoodCategoryAdapter;
import com.pririnex.smartq.databinding.RecyclerBindingBase;
import com.pririnex.smartq.listeners.CategoryListener;

import java.util.ArrayList;

public class FoodCategoryFragment extends Fragment implements CategoryListener {

    public CategoryListener listener; //Interface Instance to pass the selected category
    public ArrayList foodItems; //all food items

    public FoodCategoryAdapter adapter;


    public FoodCategoryFragment() {
        // Empty constructor
    }

    /**
     * Forwards the selected category to the listener.
     */
    @Override
    public void onCategorySelected(String category) {
        listener.onCategorySelected(category);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the context does not implement CategoryListener, the failed cast is swallowed and
            // listener keeps its earlier value, which is null on the first attach.
            listener = (CategoryListener) context;

        } catch (Exception e) {
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getArguments() != null) {
                // Without arguments, foodItems stays null. Only a failed read or cast falls back
                // to an empty list.
                foodItems = (ArrayList) getArguments().getSerializable("allfooditemlist");
            }

        } catch (Exception e) {
            e.printStackTrace();
            foodItems = new ArrayList<>();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        RecyclerBindingBase mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_food_category, container, false);

        // The adapter gets the listener and list as they are at this moment, so later reassignment
        // of these fields does not reach it.
        adapter = new FoodCategoryAdapter(getActivity(), foodItems, listener);

        /**
         * LayoutManager Class is to measure and position all the item views inside a RecyclerView
         * and methods include to scroll them as the user navigates the UI.
         */
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new FoodCategorySpanSizeLookup(this));


        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setAdapter(adapter);

        // Inflate the layout for this fragment
        return (mBinding.getRoot());
    }


    /**
     * Detach is called when a fragment is removed from the screen.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the field does not clear the reference that was already passed to the adapter
        // in onCreateView.
        listener = null;
    }
}
