/*
 * Shows one row per RePois section: a heading picked from the section name, and a nested list
 * built by a fresh PoiCategoryAdapter over that section's locations. Both listeners are handed
 * unchanged to every nested adapter, so item and bike clicks reach the caller without passing
 * through this adapter.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryRecyclerBinding
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location
import com.galletor.reprime.places.dummydata.RePois

class CategoryAdapter(
    private val list: List<RePois>,
    private val ctx: Context,
    private var onItemClickListener: ItemActionListener<Location>?,
    private var onCategoryBikeClickListener: ItemUpdateListener<Location>?
) : RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder>() {

    /**
     * Section names must match exactly, case included. A name outside the four known ones leaves
     * emptyText holding whatever text the recycled holder last showed.
     */
    override fun onBindViewHolder(holder: CategoryViewHolder, i: Int) {
        if (list[i].section == "Saved Locations") {
            holder.binding.emptyText.text = ctx.getString(R.string.saved_location)
        } else if (list[i].section == "Re Curated") {
            holder.binding.emptyText.text = ctx.getString(R.string.re_curated)
        } else if (list[i].section == "Food And Drink") {
            holder.binding.emptyText.text = ctx.getString(R.string.food_and_drink)
        } else if (list[i].section == "Things To Do") {
            holder.binding.emptyText.text = ctx.getString(R.string.things_to_do)
        }
        // A new nested adapter is built on every bind and replaces the one the holder held before.
        holder.binding.recyclerList.adapter = PoiCategoryAdapter(
            list[i].list,
            ctx,
            onItemClickListener,
            onCategoryBikeClickListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            CategoryRecyclerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CategoryViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return list.size
    }


    inner class CategoryViewHolder(val binding: CategoryRecyclerBinding) :
        RecyclerView.ViewHolder(binding.root)
}
