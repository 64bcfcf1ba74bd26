/*
 * Holds a generated data-binding object for a RecyclerView row and uses the binding's root view as
 * the row view.
 */
package app.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<T : ViewDataBinding>(binding: T) : RecyclerView.ViewHolder(binding.root) {

    var binding: T
        private set

    init {
        this.binding = binding
    }

}
