/*
 * Shows place search results with primary text, secondary text and a distance, passes row taps to
 * a settable listener, and replaces its data through a DiffUtil pass. Each row's InfoBinding gets
 * the shared SearchIconViewModel when the row is created. onBindViewHolder fills the text and
 * distance from the PlaceSearchResult at that index. update computes the diff against the current
 * list, swaps in a copy of the new list, then dispatches the changes so that rebinding reads the
 * new data.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import analytics.AppUtils
import app.binding.InfoBinding
import app.viewmodel2.SearchIconViewModel
import com.galletor.reprime.R
import models.Distance
import places3.PlaceSearchResult
import units.DistanceUnit
import java.util.LinkedList

class SearchResultAdapter(private val viewModel: SearchIconViewModel, private var dataSet: LinkedList<PlaceSearchResult>) :
    RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder>() {

    /**
     * Read at tap time, so it can be set or replaced after rows are bound; while it is null, taps
     * do nothing.
     */
    var clickListener: ItemActionListener<PlaceSearchResult>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchResultViewHolder {
        val binding = DataBindingUtil.inflate<InfoBinding>(
            LayoutInflater.from(parent.context),
            R.layout.list_item_search_result, parent, false
        )
        binding.viewModel = viewModel
        return SearchResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SearchResultViewHolder, i: Int) {
        val searchResult: PlaceSearchResult = dataSet[i]
        holder.binding.root.setOnClickListener {
            // Looks up the current adapter position when tapped and skips rows that no longer have
            // one, for example during removal; the item passed is still the one captured at bind.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) clickListener?.onItemAction(position, searchResult)
        }
        holder.binding.primaryText.text = searchResult.primaryText
        holder.binding.secondaryText.text = searchResult.secondaryText
        val distanceMeters: Int? = searchResult.distanceMeters
        // A null, zero or negative distance clears the distance view's text.
        if (distanceMeters != null && distanceMeters > 0) {
            // Metric units pass the meter count through Distance before AppUtils.formatDistance;
            // other units hand the raw meter count to AppUtils.formatDistanceMeters.
            if (AppUtils.isMetricUnits()) {
                val kilometers = Distance(distanceMeters, DistanceUnit.METERS)
                holder.binding.distance.text = AppUtils.formatDistance(kilometers.meters)
            } else holder.binding.distance.text = AppUtils.formatDistanceMeters(distanceMeters)
        } else {
            holder.binding.distance.text = ""
        }
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    fun update(newDataSet: List<PlaceSearchResult>) {
        // The callback reads dataSet as the old list, so dataSet must not be replaced until this
        // call returns; move detection is on.
        val diff: DiffUtil.DiffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int {
                return dataSet.size
            }

            override fun getNewListSize(): Int {
                return newDataSet.size
            }

            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                // This compares identity, not equality: a result counts as the same item only if
                // it is the very same object, so a fresh list of equal-looking objects is reported
                // as removals and insertions.
                return dataSet.get(oldItemPosition) === newDataSet.get(newItemPosition)
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                val old = dataSet[oldItemPosition]
                val new = newDataSet[newItemPosition]
                // Called only for pairs that passed the identity check above, and it compares just
                // formattedAddress.
                return old.formattedAddress == new.formattedAddress
            }
        }, true)

        // The new list is copied into a new LinkedList, so later changes to the caller's list do
        // not reach the adapter without another update.
        dataSet = LinkedList(newDataSet)

        // Runs after the swap so that the bind calls it triggers read the new list.
        diff.dispatchUpdatesTo(this)
    }

    class SearchResultViewHolder(binding: InfoBinding) : BindingViewHolder<InfoBinding>(binding)
}
