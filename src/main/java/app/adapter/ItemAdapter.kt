/*
 * Generic RecyclerView adapter that inflates one data-binding layout for every row and binds a
 * RecyclerItem model into it. replaceItems swaps the whole list at once. onBindViewHolder stamps
 * each model with its position, the list size and the click listener before the holder's binding
 * shows it.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class ItemAdapter<T : RecyclerItem>(
        @LayoutRes
        private val layoutId: Int) : RecyclerView.Adapter<ItemAdapter.ItemViewHolder<T>>() {
    private val selectedPositions: HashSet<Int> by lazy { HashSet<Int>() }
    private var inflater: LayoutInflater? = null
    private val itemList: MutableList<T> by lazy { ArrayList<T>() }

    private var itemClickListener: ItemClickListener? = null

    /**
     * Takes effect only for rows bound afterwards, because the listener is copied into each model
     * in onBindViewHolder.
     */
    fun setItemClickListener(itemClickListener: ItemClickListener?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Notifies removal before insertion, so 3 old items and 5 new ones report a removed range of 0
     * to 3, then an inserted range of 0 to 5.
     */
    fun replaceItems(items: List<T>) {
        val oldCount = getItems().size
        getItems().clear()
        notifyItemRangeRemoved(0, oldCount)
        getItems().addAll(items)
        notifyItemRangeInserted(0, items.size)
    }

    override fun onBindViewHolder(holder: ItemViewHolder<T>, position: Int) {
        val model = getItems()[position]
        // Position and count are written onto the model object itself, so the layout can read them
        // through the binding.
        model.position = position
        model.count = itemCount
        // A null listener leaves any listener already stored on the model in place.
        if (itemClickListener != null) {
            model.listener = itemClickListener
        }
        holder.bind(model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<T> {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater ?: LayoutInflater.from(parent.context), layoutId, parent, false)
        return ItemViewHolder(binding)
    }

    private fun getItems(): MutableList<T> {
        return itemList
    }

    override fun getItemCount(): Int {
        return getItems().size
    }

    class ItemViewHolder<T : RecyclerItem>(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: T) {
            // 6 is the generated binding variable id for the item model
            binding.setVariable(6, model)
            // Applies the new model at once, so a recycled row never shows its previous item's
            // data.
            binding.executePendingBindings()
        }
    }

    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun interface ItemClickListener {
        fun onItemClick(view: View, position: Int, text: String)
    }

}
