/*
 * Shows a route as a list of places in a RecyclerView: row 0 is drawn as the start, and every
 * later row is drawn as a waypoint or destination. update swaps in a new list through DiffUtil.
 * getItemCount and the bind helpers all read the shared places list, and the view model's saved
 * and routeState flags choose between a draggable edit layout and a capped summary layout. Drags
 * go through an ItemTouchHelper whose callback swaps entries in places and reports the new order
 * to itemListener, while label taps go to clickListener. Both listeners are nullable and are
 * skipped when unset.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.RouteFragmentBinding
import app.binding.RouteOverlayBinding
import app.viewmodel2.RouteViewModel
import com.google.android.libraries.places.api.model.Place
import com.galletor.reprime.R
import com.galletor.reprime.ui.home.navigation.fragment.RouteFragment
import java.util.Collections
import java.util.LinkedList

/**
 * The saved and routeState flags are read from viewModel on every count and bind. The context
 * comes from requireContext at construction, so the fragment must already be attached when the
 * adapter is built.
 */
class DestinationAdapter(
    private val viewModel: RouteViewModel,
    private val fragment: RouteFragment,
    dataSet: List<Place>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as the list passed in and is replaced by a LinkedList copy on each update; row
     * positions index straight into it.
     */
    private var places: List<Place> = dataSet
    private val context: Context = fragment.requireContext()
    /**
     * Colors and drawables are resolved once from the fragment's context and reused for every row.
     */
    private val titleColor = ContextCompat.getColor(context, R.color.nav_text_title_color)
    private val waypointColor = ContextCompat.getColor(context, R.color.waypoint_add)
    private val redMarkerDrawable =
        AppCompatResources.getDrawable(context, R.drawable.ic_location_red_marker)
    private val emptyMarkerDrawable =
        AppCompatResources.getDrawable(context, R.drawable.ic_location_round_empty)
    /**
     * Allows vertical drags only; the zero swipe flags mean onSwiped is never reached.
     */
    private val dragCallback = object : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
        0
    ) {
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // Refuses any move that touches row 0 unless both holders share a view type. Only row
            // 0 is START, so dragging row 2 onto row 0 fails both tests (the target is 0, and END
            // differs from START) and returns false.
            if ((viewHolder.bindingAdapterPosition != 0 &&
                        target.absoluteAdapterPosition != 0) ||
                viewHolder.itemViewType == target.itemViewType
            ) {
                val from = viewHolder.absoluteAdapterPosition
                val to = target.absoluteAdapterPosition
                return movePlace(from, to)
            }
            return false
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            // Swiping is disabled (no swipe directions)
        }
    }
    private val touchHelper = ItemTouchHelper(dragCallback)
    /**
     * Receives edit taps from the left icon and the reordered list after a drag.
     */
    var itemListener: DestinationItemListener<Place>? = null

    var clickListener: ItemActionListener<Place>? = null



    fun update(newDataSet: List<Place>) {
        // Rows are the same item when their place ids match, and unchanged only when they are the
        // same object, so a new Place with an equal id is still rebound. Move detection is on, so
        // reordered ids are dispatched as moves.
        val result = DiffUtil.calculateDiff(
            object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = places.size

                override fun getNewListSize(): Int = newDataSet.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return places[oldItemPosition].id == newDataSet[newItemPosition].id
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                    places[oldItemPosition] === newDataSet[newItemPosition]
            }, true
        )
        // The new list is copied into a mutable list so that drag swaps change only the adapter's
        // copy. It is assigned before the updates are dispatched, so any rebind reads the new
        // list. Saved mode caps the rows and sums up the stops, so it redraws every row instead.
        places = LinkedList(newDataSet)
        if (viewModel.saved.value == true) notifyDataSetChanged() else result.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        // When saved, at most three rows are shown
        return if (viewModel.saved.value == false) {
            places.size
        } else if (viewModel.saved.value == true) {
            // Example: five places in saved mode show only rows 0 to 2, which are the start, the
            // waypoint summary and the destination; two places show both rows.
            if(places.size>2){
                3
            }else{
                places.size
            }
        } else {
            // A null saved value shows every row.
            places.size
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Dragging is enabled as soon as the adapter is attached; detachTouchHelper and
        // attachTouchHelper let callers turn it off and back on.
        touchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        when (holder.itemViewType) {
            ViewType.END -> (holder as EndViewHolder).bind(index)
            ViewType.START -> (holder as StartViewHolder).bindStartPosition(index)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ViewType.START -> {
                val binding = DataBindingUtil.inflate<RouteFragmentBinding>(
                    layoutInflater,
                    R.layout.layout_destination_item_start,
                    parent,
                    false
                )
                // Both layouts get the fragment as a binding variable once, when the holder is
                // created, not on each bind.
                StartViewHolder(binding).also {
                    binding.setRouteFragment(fragment)
                }
            }
            ViewType.END -> {
                val binding = DataBindingUtil.inflate<RouteOverlayBinding>(
                    layoutInflater,
                    R.layout.layout_destination_item_end,
                    parent,
                    false
                )
                EndViewHolder(binding).also {
                    binding.setFragment(fragment)
                }
            }
            else -> {
                // getItemViewType only returns START or END, so any other value throws
                // IllegalStateException.
                error("Unhandled viewType: $viewType")
            }
        }
    }

    /**
     * The type depends only on position, so a row dragged onto 0 would change type; onMove refuses
     * such moves.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ViewType.START
        } else {
            ViewType.END
        }
    }

    fun detachTouchHelper() {
        // Passing null detaches the helper from its current RecyclerView and stops drag handling.
        touchHelper.attachToRecyclerView(null)
    }

    fun attachTouchHelper(recyclerView: RecyclerView) {
        touchHelper.attachToRecyclerView(recyclerView)
    }

    /**
     * Counts the places between start and destination: five places give 3 and the plural string,
     * three places give 1 and the singular string.
     */
    private fun bindWaypointCount(binding: RouteOverlayBinding) {
        val total = places.size - 2
        if (total == 1) {
            binding.overlayText.text = context.getString(R.string.waypoint_total, total)
        } else {
            binding.overlayText.text = context.getString(R.string.waypoints_total, total)
        }
        binding.overlayText.setTextColor(waypointColor)
    }

    /**
     * If the last place has no name, the label text and color are left as they were.
     */
    private fun bindLastPlaceName(binding: RouteOverlayBinding) {
        val last = places[places.size - 1]
        if (last.name != null) {
            binding.overlayText.text = last.name
            binding.overlayText.setTextColor(titleColor)
        }
    }

    /**
     * Draws the row as the destination, with the last place's name, the red marker and the right
     * icon, and removes the connector icon and divider.
     */
    private fun bindEndItem(binding: RouteOverlayBinding) {
        bindLastPlaceName(binding)
        binding.rightIcon.visibility = View.VISIBLE
        binding.mapIcon.setImageDrawable(redMarkerDrawable)
        setIconsVisibility(binding, View.GONE)
    }

    /**
     * Used by the draggable layout when there are more than two places: the top and left icons
     * show, the label sits below the top icon, and the right and back icons are hidden.
     */
    private fun bindStartItem(binding: RouteOverlayBinding) {

        setLabelConstraint(binding, View.VISIBLE)
        binding.rightIcon.visibility = View.GONE
        binding.backIcon.visibility = View.GONE

    }

    /**
     * The places parameter is this row's Place and shadows the adapter list, which is reached as
     * this.places. An unnamed place shows the destination hint on the last row and a numbered
     * waypoint label elsewhere, e.g. row 2 of four gets waypoint_count with 2.
     */
    private fun bindPlaceItem(
        position: Int,
        places: Place,
        binding: RouteOverlayBinding
    ) {
        if (places.name != null) {
            binding.overlayText.text = places.name
            binding.overlayText.setTextColor(titleColor)
            if (this.places.size > 2) {
                binding.leftIcon.visibility = View.VISIBLE
            }
        } else {
            if (position == this.places.size - 1) {
                binding.overlayText.text =
                    context.getString(R.string.navigation_hint_enter_destination)
            } else {
                binding.overlayText.text = context.getString(R.string.waypoint_count, position)
            }
            binding.overlayText.setTextColor(waypointColor)
            if (this.places.size > 2) {
                // INVISIBLE rather than GONE keeps the label in the same position as on named
                // rows.
                binding.leftIcon.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Two-place layout: the top and left icons are gone, the label is pinned below the right icon,
     * and the right icon shows.
     */
    private fun bindMiddleItem(binding: RouteOverlayBinding) {
        setLabelConstraint(binding, View.GONE)
        binding.rightIcon.visibility = View.VISIBLE
    }

    private fun setIconsVisibility(binding: RouteOverlayBinding, visibility: Int) {
        binding.bottomIcon.visibility = visibility
        binding.divider.visibility = visibility
    }

    /**
     * The position parameter carries a visibility value. VISIBLE shows the top and left icons and
     * places the label below the top icon; any other value is applied to both icons and moves the
     * label below the right icon.
     */
    private fun setLabelConstraint(binding: RouteOverlayBinding, position: Int) {
        binding.topIcon.visibility = position
        binding.leftIcon.visibility = position
        if (position == View.VISIBLE) {
            val lp = binding.overlayText.layoutParams as ConstraintLayout.LayoutParams
            lp.topToBottom = binding.topIcon.id
            binding.overlayText.layoutParams = lp
        } else {
            val lp = binding.overlayText.layoutParams as ConstraintLayout.LayoutParams
            lp.topToBottom = binding.rightIcon.id
            binding.overlayText.layoutParams = lp
        }
    }

    /**
     * Moves one entry by swapping neighbours in turn: from 1 to 3 swaps 1 with 2, then 2 with 3,
     * so the item lands at 3 and the two rows between shift up. The listener is called only when
     * the position actually changed.
     */
    private fun movePlace(from: Int, to: Int): Boolean {
        if (from < to) {
            for (i in from until to) {
                Collections.swap(places, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(places, i, i - 1)
            }
        }
        notifyItemMoved(from, to)
        if (from != to) {
            itemListener?.onOrderChanged(places)
        }
        return true
    }


    /**
     * The last row gets the red marker and hides the connector with INVISIBLE so the row keeps its
     * height; other rows show the empty marker and the connector to the next stop.
     */
    private fun bindMarkerIcon(position: Int, binding: RouteOverlayBinding) {
        if (position == places.size - 1) {
            binding.mapIcon.setImageDrawable(redMarkerDrawable)
            setIconsVisibility(binding, View.INVISIBLE)
        } else {
            binding.mapIcon.setImageDrawable(emptyMarkerDrawable)
            setIconsVisibility(binding, View.VISIBLE)
        }
    }

    private fun bindClickListener(
        binding: RouteOverlayBinding,
        position: Int,
        places: Place
    ) {
        binding.overlayText.setOnClickListener {
            onPlaceClick(position, places, it)
        }
    }

    private fun onPlaceClick(position: Int, place: Place, view: View) {

        // Taps are dropped while routeState is true or unset.
        if (viewModel.routeState.value == false) {
            clickListener?.onItemAction(position, place)
        }

    }

    /**
     * Binds every row after the start, choosing the draggable layout or the saved summary layout
     * from the view model.
     */
    inner class EndViewHolder(private val binding: RouteOverlayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Saved summary layout: with more than two places the label is not tappable and
         * updateEndIcon draws the row; with two places the second row is a tappable destination.
         */
        private fun bindDefault(places: Place) {
            if(this@DestinationAdapter.places.size>2){
                binding.overlayText.setOnClickListener(null)
            }else{
                bindClickListener(binding, position, places)
            }
            setLabelConstraint(binding, View.GONE)
            if(this@DestinationAdapter.places.size>2){
                updateEndIcon()
            }else{
                bindEndItem(binding)
            }

        }

        private fun updateEndIcon() {
            // In the capped summary, row 1 stands for all waypoints (five places show 3 waypoints
            // with the back icon and the empty marker), and any later row shows the destination.
            when (position) {
                1 -> {
                    bindWaypointCount(binding)
                    binding.backIcon.visibility = View.VISIBLE
                    binding.rightIcon.visibility = View.GONE
                    binding.mapIcon.setImageDrawable(emptyMarkerDrawable)
                }
                else -> bindEndItem(binding)
            }
        }

        private fun onPlaceEdit(holder: EndViewHolder, place: Place, view: View) {
            // Reports the position minus one, so the first row after the start is item 0.
            itemListener?.onItemSelected(holder.position - 1, place)
        }

        /**
         * A null saved value also takes the draggable path. When routeState is true, the label is
         * moved below the right icon after either layout has been drawn.
         */
        fun bind(position: Int) {
            val place = places[position]
            if (viewModel.saved.value != true) {
                bindDraggable(place)
            } else {
                bindDefault(place)

            }
            if (viewModel.routeState.value == true) {
                setLabelConstraint(binding, View.GONE)
            }


        }

        /**
         * The layout is chosen before bindPlaceItem runs, because bindPlaceItem may then override
         * the left icon visibility that bindStartItem set.
         */
        private fun bindDraggable(place: Place) {

            if (this@DestinationAdapter.places.size > 2)
                bindStartItem(binding)
            else {
                bindMiddleItem(binding)
            }
            bindPlaceItem(position, place, binding)
            binding.leftIcon.setOnClickListener { onPlaceEdit(this, place, it) }
            bindClickListener(binding, position, place)
            bindMarkerIcon(position, binding)
        }

    }

    inner class StartViewHolder(private val binding: RouteFragmentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindStartPosition(position: Int) {
            // The icon is hidden with INVISIBLE once there are waypoints (more than two places),
            // and shown otherwise.
            if (places.size > 2) {
                binding.imageView1.visibility = View.INVISIBLE
            } else {
                binding.imageView1.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The values returned by getItemViewType and matched in onCreateViewHolder and
     * onBindViewHolder.
     */
    private object ViewType {
        const val START = 1
        const val END = 2
    }

    /**
     * onItemSelected gets edit taps from the left icon; onOrderChanged gets the whole list after a
     * drag changes positions.
     */
    interface DestinationItemListener<T> {
        fun onItemSelected(position: Int, item: T)
        fun onOrderChanged(items: List<Place>)
    }

}
