/*
 * Binds routes to one-line rows and reports taps through RouteSelectionListener.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.picture.ItemHolder
import com.galletor.reprime.R

/**
 * Lists the recent routes, each as its place names in order; a tap hands the route back.
 */
class RecentRouteAdapter(
    private val routes: List<ItemHolder>,
    private val listener: RouteSelectionListener
) : RecyclerView.Adapter<RecentRouteAdapter.RouteViewHolder>() {

    interface RouteSelectionListener {
        /**
         * Receives the ItemHolder of the tapped row, the same object held in routes.
         */
        fun onRoutesReceived(g: ItemHolder?)
    }

    class RouteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val routeText: TextView = itemView.findViewById(R.id.text_recent_route)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RouteViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recent_route, parent, false))

    override fun onBindViewHolder(holder: RouteViewHolder, position: Int) {
        val route = routes[position]
        // Place names are joined with " - ", so items named Home and Office give "Home - Office";
        // a null items list leaves the text empty.
        holder.routeText.text = route.items?.joinToString(" - ") { it.name }
        // The lambda captures this bind's route and is replaced on every rebind, so a recycled row
        // reports its current route.
        holder.itemView.setOnClickListener { listener.onRoutesReceived(route) }
    }

    override fun getItemCount() = routes.size
}
