/*
 * Shows a vertical list of titled sections, each holding its own nested horizontal list. For every
 * RePois entry, onBindViewHolder picks a localized title and a leading icon by matching the
 * section string. It then builds a QuickAccessAdapter over that section's locations and attaches
 * it to the row's inner RecyclerView. The click listener passed in goes unchanged to each nested
 * adapter, so item taps from every section reach the same caller.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.QuickAccessParentBinding
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location
import com.galletor.reprime.places.dummydata.RePois

class CategoryListAdapter(
    private val list: List<RePois>,
    private val ctx: Context,
    private var onItemClickListener: ItemActionListener<Location>?
) : RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder>() {

    /**
     * Holds only the nested adapter from the most recent bind. Earlier rows keep their own
     * instances through their RecyclerView, so this field does not track any particular row.
     * Reading it before the first bind throws because it is lateinit.
     */
    lateinit var adapter: QuickAccessAdapter
    inner class CategoryViewHolder(val viewDataBinding: QuickAccessParentBinding) : RecyclerView.ViewHolder(viewDataBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding = QuickAccessParentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, pos: Int) {
        // The match is exact and case-sensitive. A section string outside these four leaves the
        // title with whatever text the recycled view already held.
        if (list[pos].section == "Saved Locations") {
            holder.viewDataBinding.itemTitle.text = ctx.getString(R.string.saved_location)
        }else if (list[pos].section == "Re Curated") {
            holder.viewDataBinding.itemTitle.text = ctx.getString(R.string.re_curated)
        }else if (list[pos].section == "Food And Drink") {
            holder.viewDataBinding.itemTitle.text = ctx.getString(R.string.food_and_drink)
        }else if (list[pos].section == "Things To Do") {
            holder.viewDataBinding.itemTitle.text = ctx.getString(R.string.things_to_do)
        }


        // equals with ignoreCase false is the same case-sensitive test as above. An unmatched
        // section keeps the recycled row's previous icon.
        if("Saved Locations".equals(list[pos].section,false)){
            holder.viewDataBinding.itemTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_save_location, 0, 0, 0)
        }else if("Re Curated".equals(list[pos].section,false)){
            holder.viewDataBinding.itemTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_re_curated, 0, 0, 0)
        }else if("Food And Drink".equals(list[pos].section,false)){
            holder.viewDataBinding.itemTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_food_drink, 0, 0, 0)
        }else if("Things To Do".equals(list[pos].section,false)){
            holder.viewDataBinding.itemTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_things_todo, 0, 0, 0)
        }
        // A new nested adapter is built on every bind, including rebinds of a recycled row, and it
        // replaces whatever the inner list showed before.
        adapter = QuickAccessAdapter(list[pos].list,ctx,onItemClickListener)
        holder.viewDataBinding.recyclerView.adapter = adapter
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
