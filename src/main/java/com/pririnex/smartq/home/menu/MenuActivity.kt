package com.pririnex.smartq.home.menu

import android.os.Bundle
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.fragment.FoodCategoryFragment
import com.pririnex.smartq.listeners.CategoryListener

/**
 * The menu screen: the menu (MenuFragment), and in its place while it is open the grid of the
 * menu's food categories, whose pick brings the menu back at that category.
 */
class MenuActivity : BaseAppActivity(), CategoryListener {
    val menuFragment: MenuFragment
        get() = supportFragmentManager.findFragmentByTag(MENU) as MenuFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.menuContainer, MenuFragment(), MENU).commitNow()
        }
    }

    fun showCategories() {
        val categories = FoodCategoryFragment()
        categories.arguments = Bundle().apply { putSerializable("allfooditemlist", ArrayList(CartV2.instance.menuResponse?.menu.orEmpty())) }
        supportFragmentManager.beginTransaction().replace(R.id.menuContainer, categories).addToBackStack(null).commit()
    }

    override fun onCategorySelected(category: String) {
        supportFragmentManager.popBackStackImmediate()
        menuFragment.scrollToCategory(category)
    }

    companion object {
        private const val MENU = "menu"
    }
}
