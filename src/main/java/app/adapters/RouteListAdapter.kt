/*
 * Lists trip metadata as rows showing name, a public or private tag, description and created date.
 * A trip whose id starts with "UNSAVED_TRIP_" shows an UPLOAD button and hides the share view.
 * Every other trip shows the get-directions button and share. Each of the three buttons first logs
 * a k_dash_navigation analytics event and then calls routeListener. updateDataSet replaces the
 * whole list and redraws every row.
 */
package app.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.MapInfoBinding
import app.trip2.TripMetadata
import com.bosch.softtec.micro.tenzing.client.model.VisibilityType
import com.galletor.reprime.R
import com.galletor.reprime.application.REApplication
import analytics.AppUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Adapter for the [RecyclerView] that lists saved and unsaved routes.
 */

class RouteListAdapter(dataSet: List<TripMetadata>, ctx: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Swapped wholesale by updateDataSet; bind reads it by position.
     */
    private var dataSet: List<TripMetadata> = dataSet

    private val context: Context = ctx

    /**
     * While this is null, taps still log their analytics event, but nothing else happens.
     */
    var routeListener: RouteActionListener<TripMetadata>? = null

    inner class RouteViewHolder(private val binding: MapInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val tempDataSet = dataSet[position];
            val tripId = tempDataSet.tripId

            // The prefix alone decides the row mode. For example, "UNSAVED_TRIP_7" shows "UPLOAD"
            // and hides share, while "abc" shows get-directions and share. Both branches set
            // visibility explicitly because rows are recycled.
            if(tripId.startsWith("UNSAVED_TRIP_")){
                binding.button.text = "UPLOAD"
                binding.valueOne.setVisibility(View.GONE)
            }else{
                binding.button.text = context.getString(R.string.get_direction)
                binding.valueOne.setVisibility(View.VISIBLE)

            }

            // The listeners keep this row's trip and position; updateDataSet rebinds every row,
            // which refreshes them.
            binding.button2.setOnClickListener { onDetailsClick(tempDataSet, this@RouteListAdapter, position, it) }
            binding.valueOne.setOnClickListener { onShareClick(tempDataSet, this@RouteListAdapter, it) }
            binding.button.setOnClickListener { onDirectionClick(tempDataSet, this@RouteListAdapter, position, it) }

            binding.valueSeven.text = tempDataSet.name

            // Any value other than PUBLIC gets the private tag.
            if (tempDataSet.visibility == VisibilityType.PUBLIC) {
                binding.valueEight.setBackgroundResource(R.drawable.ic_public_tag_background)
                binding.valueEight.text = context.getString(R.string.ride_public)

            } else {
                binding.valueEight.setBackgroundResource(R.drawable.ic_private_tag_background)
                binding.valueEight.text = context.getString(R.string.ride_private)

            }

            // The description is shown as-is, even when it is empty.
            binding.labelThree.text = tempDataSet.description

            // The date label is handled separately so that it can be cleared when there is no
            // usable value.
            bindTripDate(binding, tempDataSet)
        }

        /**
         * Logs the analytics event first, then hands the position and trip to the listener.
         * route_type is the visibility value upper-cased in the default locale.
         */
        private fun onDetailsClick(tripMetadata: TripMetadata, adapter: RouteListAdapter, position: Int, view: View) {

            // All three click handlers build the same bundle keys, differing in eventLabel and,
            // for share, an added ride_name. connection_status is "active" or "inactive" depending
            // on isDeviceConnected.
            val bundle = Bundle()
            bundle.putString("screenname", "K Dash Route Listing Screen")
            bundle.putString("eventCategory", "k_dash_navigation")
            bundle.putString("eventAction", "route_list_interaction")
            bundle.putString("eventLabel", "View Details")
            val s =tripMetadata.visibility.value.toString().toUpperCase()
            bundle.putString("route_type", s)
            if (REApplication.getInstance().isDeviceConnected()) {
                bundle.putString("connection_status", "active")
            } else if (!REApplication.getInstance().isDeviceConnected()) {
                bundle.putString("connection_status", "inactive")
            }
            AppUtils.logAnalyticsEvent("k_dash_navigation", bundle)
            // The listener is called only after the event is logged.
            adapter.routeListener?.onItemClick(position, tripMetadata)
        }

        /**
         * Fires only for saved trips, because bind sets this view to GONE for unsaved ones. The
         * listener receives just the trip id.
         */
        private fun onShareClick(tripMetadata: TripMetadata, adapter: RouteListAdapter, view: View) {

            val bundle = Bundle()
            bundle.putString("screenname", "K Dash Route Listing Screen")
            bundle.putString("eventCategory", "k_dash_navigation")
            bundle.putString("eventAction", "route_list_interaction")
            bundle.putString("eventLabel", "Share")
            bundle.putString("ride_name", tripMetadata.name)
            val s =tripMetadata.visibility.value.toString().toUpperCase()
            bundle.putString("route_type", s)
            if (REApplication.getInstance().isDeviceConnected()) {
                bundle.putString("connection_status", "active")
            } else if (!REApplication.getInstance().isDeviceConnected()) {
                bundle.putString("connection_status", "inactive")
            }
            AppUtils.logAnalyticsEvent("k_dash_navigation", bundle)
            adapter.routeListener?.onShareClick(tripMetadata.tripId)
        }


        /**
         * The event label stays "Get Direction" even when the button reads "UPLOAD" for an unsaved
         * trip.
         */
        private fun onDirectionClick(tripMetadata: TripMetadata, adapter: RouteListAdapter, position: Int, view: View){

            val bundle = Bundle()
            bundle.putString("screenname", "K Dash Route Listing Screen")
            bundle.putString("eventCategory", "k_dash_navigation")
            bundle.putString("eventAction", "route_list_interaction")
            bundle.putString("eventLabel", "Get Direction")
            val s =tripMetadata.visibility.value.toString().toUpperCase()
            bundle.putString("route_type", s)
            if (REApplication.getInstance().isDeviceConnected()) {
                bundle.putString("connection_status", "active")
            } else if (!REApplication.getInstance().isDeviceConnected()) {
                bundle.putString("connection_status", "inactive")
            }
            AppUtils.logAnalyticsEvent("k_dash_navigation", bundle)
            val tripId = tripMetadata.tripId

            // Unsaved trips are uploaded instead of navigated to
            if (tripId.startsWith("UNSAVED_TRIP_")) {
                adapter.routeListener?.onUploadClick(position, tripMetadata)
            } else {
                adapter.routeListener?.onDirectionClick(position, tripMetadata)
            }

            }

    }

    /**
     * Reformats `created`, for example "2021-03-05T14:20:00Z" becomes "05 Mar 2021". Month names
     * follow the default locale. 'Z' is quoted, so it is matched as a literal and the time is read
     * in the default time zone. A value with fractional seconds fails at the '.'. When `created`
     * is null or parsing fails, labelTwo is cleared.
     */
    private fun bindTripDate(binding: MapInfoBinding, tripMetadata: TripMetadata) {
        // The label is cleared up front so that a recycled row never keeps the previous trip's
        // date when created is null or does not parse.
        var formatedString = ""
        binding.labelTwo.text = formatedString
        if (tripMetadata.created != null) {
            // A new formatter is built on each call, so no formatter is shared between bindings.
            val resourceDate =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'")
            var parsedDate: Date? = null
            try {
                parsedDate = resourceDate.parse(tripMetadata.created.toString())
            } catch (e: ParseException) {
                // The failure is only printed; parsedDate stays null and the label stays empty.
                e.printStackTrace()
            }
            if (parsedDate != null) {

                formatedString = SimpleDateFormat("dd MMM yyyy").format(parsedDate)
                binding.labelTwo.text = formatedString
            }

        }
    }


    /**
     * Inflates list_myroute_item with attachToRoot false; RecyclerView attaches the row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding: MapInfoBinding = DataBindingUtil.inflate(layoutInflater, R.layout.list_myroute_item, parent, false)
        return RouteViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    /**
     * The cast always holds, because onCreateViewHolder only ever creates RouteViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RouteViewHolder).bind(position)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
    }

    /**
     * Replaces the list and calls notifyDataSetChanged, which rebinds every row.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateDataSet(newDataSet: List<TripMetadata>) {
        dataSet = newDataSet;
        notifyDataSetChanged();
    }

    /**
     * Callbacks for row actions; here T is TripMetadata.
     */
    interface RouteActionListener<T> {
        /**
         * Called for the details button, with the position given at bind time.
         */
        fun onItemClick(position: Int, item: T)
        /**
         * Called with only the trip id, never the position.
         */
        fun onShareClick(tripId: String)
        /**
         * Called instead of onDirectionClick for trips whose id has the unsaved prefix.
         */
        fun onUploadClick(position: Int, item: T)
        /**
         * Called for saved trips when the main button is tapped.
         */
        fun onDirectionClick(position: Int, item: T)

    }
}
