/*
 * Told which food category was picked in the category grid.
 */
package com.pririnex.smartq.listeners;

public interface CategoryListener {
    void onCategorySelected(String category);
}
