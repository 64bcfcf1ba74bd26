/*
 * Shows a list of option labels for one selected location. Each row's text is the string at its
 * position. A tap sends the position, that string and the location given at construction to the
 * optional listener. Every option in the list therefore refers to the same location.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconLabelBinding
import app.service.callbacks.OnOptionClickListener
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location

class MenuOptionsAdapter constructor(
    private val selectedLocation: Location,
    private var optionList: List<String>,
    private var onItemClickListener: OnOptionClickListener<String>?
) : RecyclerView.Adapter<MenuOptionsAdapter.MenuOptionsViewHolder>() {

    class MenuOptionsViewHolder(binding: IconLabelBinding) :
        BindingViewHolder<IconLabelBinding>(binding)

    override fun onBindViewHolder(holder: MenuOptionsViewHolder, position: Int) {
        holder.binding.labelText.text = optionList[position]
        /**
         * The click lambda captures the position from bind time and reads optionList only when the
         * tap happens.
         */
        holder.binding.root.setOnClickListener { view ->
            notifyItemClicked(this@MenuOptionsAdapter, position, view)
        }
    }
    /**
     * Does nothing when the listener is null, because of the safe call.
     */
    private fun notifyItemClicked(adapter: MenuOptionsAdapter, position: Int, view: View) {
        adapter.onItemClickListener?.onOptionClick(position, adapter.optionList[position], adapter.selectedLocation)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuOptionsViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        // DataBindingUtil.inflate is generic, so the binding generated for menu_options_items must
        // be IconLabelBinding or this assignment fails.
        val binding: IconLabelBinding =
            DataBindingUtil.inflate(inflater, R.layout.menu_options_items, parent, false)
        return MenuOptionsViewHolder(binding)

    }
    override fun getItemCount(): Int {
        return optionList.size
    }
}
