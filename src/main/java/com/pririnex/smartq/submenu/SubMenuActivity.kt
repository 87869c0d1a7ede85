/*
 * Shows one dish's sub-menu choices and adds the tapped one to the cart. onCreate reads the dish
 * id, takes the dish's choices from CartV2 and hands them to SubMenuViewModel, whose search keeps
 * the matching ones in subMenu. SubMenuAdapter shows that list and passes a tapped choice back to
 * the activity. The activity then adds it to the cart, sets RESULT_OK and closes.
 */
package com.pririnex.smartq.submenu

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pririnex.compass.time.eat.R
import com.pririnex.smartq.activities.BaseAppActivity
import com.pririnex.smartq.cart.CartV2
import com.pririnex.smartq.change_language.SearchQueryListener
import com.pririnex.smartq.databinding.ActivitySubMenuBinding

/**
 * A dish's sub-menu (the dish's id in the "foodid" extra): its choices, searchable; the picked
 * choice goes to the cart with the dish ("id~choice") and the screen ends with RESULT_OK.
 */
class SubMenuActivity : BaseAppActivity() {
    lateinit var mBinding: ActivitySubMenuBinding
    lateinit var mViewModel: SubMenuViewModel
    var mAdapter: SubMenuAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_sub_menu)
        mViewModel = ViewModelProvider(this)[SubMenuViewModel::class.java]
        // A missing extra becomes "", so the lookup below still runs; with no dish found, the name
        // shows empty and the choice list is empty.
        val foodId = intent.getStringExtra("foodid").orEmpty()
        val food = CartV2.instance.food(foodId)
        mBinding.foodName.text = food?.foodname
        // This must come before updateOptions below: subMenu stays null until load runs, and a
        // null list shows no rows.
        mViewModel.load(food?.submenu.orEmpty())
        mAdapter = SubMenuAdapter { choice ->
            CartV2.instance.addItem("$foodId~$choice")
            setResult(Activity.RESULT_OK)
            finish()
        }
        mBinding.optionsList.layoutManager = LinearLayoutManager(this)
        mBinding.optionsList.adapter = mAdapter
        mAdapter?.updateOptions(mViewModel.subMenu?.extras)
        mBinding.searchView.setOnQueryTextListener(SearchQueryListener(this, 8))
    }
}

/**
 * A dish's sub-menu choices, and those a search leaves (subMenu).
 */
class SubMenuViewModel : ViewModel() {
    private var choices = emptyList<String>()
    var subMenu: SubMenu? = null

    fun load(choices: List<String>) {
        this.choices = choices
        search("")
    }

    fun search(query: String) {
        // The match ignores case and trims the query first, so " lar" keeps "Large". An empty
        // query keeps every choice.
        subMenu = SubMenu(choices.filter { it.contains(query.trim(), true) })
    }
}

/**
 * The choices of a sub-menu that show.
 */
data class SubMenu(val extras: List<String>)

/**
 * A row for each choice; a tap picks it.
 */
class SubMenuAdapter(private val onPick: (String) -> Unit) : RecyclerView.Adapter<SubMenuAdapter.Row>() {
    private val choices = ArrayList<String>()

    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    fun updateOptions(extras: List<String>?) {
        choices.clear()
        // A null list empties the rows.
        choices.addAll(extras.orEmpty())
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.text.text = choices[position]
        // The choice is read from the list when the row is tapped, at the position it was bound
        // with.
        holder.text.setOnClickListener { onPick(choices[position]) }
    }

    override fun getItemCount() = choices.size
}
