/*
 * Shows a list of Location items as rows with a label and an icon, and passes row taps to an
 * optional listener. onCreateViewHolder inflates a SavedPlacesBinding row, onBindViewHolder fills
 * its label and image from the item's name and type, and getItemCount sizes the list from the
 * constructor's list. An item whose type contains "LOCALITY" keeps its raw name and gets the
 * location icon. Any other item gets its name through AppUtils.localizeName and an icon picked by
 * a chain of type checks.
 */
package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SavedPlacesBinding
import analytics.AppUtils
import com.galletor.reprime.R
import com.galletor.reprime.places.dummydata.Location

/**
 * The adapter never changes selectedPOI itself, so a list changed elsewhere only shows once
 * RecyclerView rebinds the rows.
 */
class PlaceListAdapter(
    private var selectedPOI: List<Location>,
    private var ctx: Context,
    private var onItemClickListener: ItemActionListener<Location>?
) :
    RecyclerView.Adapter<PlaceListAdapter.PlaceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        // Inflated with no parent, so the row view is created detached and RecyclerView attaches
        // it when it lays the row out.
        val binding = SavedPlacesBinding.inflate(LayoutInflater.from(parent.context))
        return PlaceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, i: Int) {
        // A null type becomes an empty string here, so it fails the LOCALITY check and its name is
        // localized. The check is a case-sensitive substring test, so "LOCALITY_AREA" matches but
        // "locality" does not.
        if (selectedPOI[i].type.orEmpty().contains("LOCALITY")) {
            holder.binding.label.text = selectedPOI[i].name
        } else {
            holder.binding.label.text = AppUtils.localizeName(selectedPOI[i].name, ctx)
        }
        // Icon checks run in order and the first match wins: substring tests for LOCALITY, then
        // for GarageCafe, Dealers or ServiceCenter, then whole-string, case-insensitive matches
        // against the food list and the place list, then the location icon as the fallback.
        if (selectedPOI[i].type.orEmpty().contains("LOCALITY")) {
            holder.binding.image.setImageResource(R.drawable.ic_location)
        } else if (selectedPOI[i].type.orEmpty().contains("GarageCafe") || selectedPOI[i].type.orEmpty().contains("Dealers")
            || selectedPOI[i].type.orEmpty().contains("ServiceCenter")
        ) {
            // These are case-sensitive substring tests, so a type such as "DealersNorth" also gets
            // this logo.
            holder.binding.image.setImageResource(R.drawable.ic_re_logo_new)
        } else if (selectedPOI[i].type.equals("restaurant", true)
            || selectedPOI[i].type.equals("bar", true)
            || selectedPOI[i].type.equals("cafe", true)
            || selectedPOI[i].type.equals("meal_delivery", true)
            || selectedPOI[i].type.equals("meal_takeaway", true)
        ) {
            // equals with ignoreCase compares the whole type, so "Restaurant" gets this icon while
            // "restaurant_bar" falls through to the final branch. A null type never equals these
            // non-null strings, so it also ends in the fallback.
            holder.binding.image.setImageResource(R.drawable.ic_food_drink)
        } else if (selectedPOI[i].type.equals("gas_station", true)
            || selectedPOI[i].type.equals("store", true)
            || selectedPOI[i].type.equals("establishment", true)
            || selectedPOI[i].type.equals("transit_station", true)
            || selectedPOI[i].type.equals("atm", true)
            || selectedPOI[i].type.equals("airport", true)
            || selectedPOI[i].type.equals("amusement_park", true)
            || selectedPOI[i].type.equals("art_gallery", true)
            || selectedPOI[i].type.equals("bakery", true)
            || selectedPOI[i].type.equals("bank", true)
            || selectedPOI[i].type.equals("beauty_salon", true)
            || selectedPOI[i].type.equals("bicycle_store", true)
            || selectedPOI[i].type.equals("book_store", true)
            || selectedPOI[i].type.equals("bowling_alley", true)
            || selectedPOI[i].type.equals("bus_station", true)
            || selectedPOI[i].type.equals("campground", true)
            || selectedPOI[i].type.equals("clothing_store", true)
            || selectedPOI[i].type.equals("car_dealer", true)
            || selectedPOI[i].type.equals("car_rental", true)
            || selectedPOI[i].type.equals("car_repair", true)
            || selectedPOI[i].type.equals("car_wash", true)
            || selectedPOI[i].type.equals("casino", true)
            || selectedPOI[i].type.equals("convenience_store", true)
            || selectedPOI[i].type.equals("courthouse", true)
            || selectedPOI[i].type.equals("dentist", true)
            || selectedPOI[i].type.equals("department_store", true)
            || selectedPOI[i].type.equals("doctor", true)
            || selectedPOI[i].type.equals("electrician", true)
            || selectedPOI[i].type.equals("electronics_store", true)
            || selectedPOI[i].type.equals("embassy", true)
            || selectedPOI[i].type.equals("fire_department", true)
            || selectedPOI[i].type.equals("florist", true)
            || selectedPOI[i].type.equals("funeral_home", true)
            || selectedPOI[i].type.equals("furniture_store", true)
            || selectedPOI[i].type.equals("gym", true)
            || selectedPOI[i].type.equals("insurance_agency", true)
            || selectedPOI[i].type.equals("hair_care", true)
            || selectedPOI[i].type.equals("hardware_store", true)
            || selectedPOI[i].type.equals("hospital", true)
            || selectedPOI[i].type.equals("jewelery_store", true)
            || selectedPOI[i].type.equals("laundry", true)
            || selectedPOI[i].type.equals("lawyer", true)
            || selectedPOI[i].type.equals("library", true)
            || selectedPOI[i].type.equals("liquor_store", true)
            || selectedPOI[i].type.equals("local_government_office", true)
            || selectedPOI[i].type.equals("locksmith", true)
            || selectedPOI[i].type.equals("lodging", true)
            || selectedPOI[i].type.equals("movie_rental", true)
            || selectedPOI[i].type.equals("movie_theater", true)
            || selectedPOI[i].type.equals("moving_company", true)
            || selectedPOI[i].type.equals("museum", true)
            || selectedPOI[i].type.equals("night_club", true)
            || selectedPOI[i].type.equals("painter", true)
            || selectedPOI[i].type.equals("park", true)
            || selectedPOI[i].type.equals("parking", true)
            || selectedPOI[i].type.equals("pet_store", true)
            || selectedPOI[i].type.equals("pharmacy", true)
            || selectedPOI[i].type.equals("physiotherapist", true)
            || selectedPOI[i].type.equals("plumber", true)
            || selectedPOI[i].type.equals("police", true)
            || selectedPOI[i].type.equals("post_office", true)
            || selectedPOI[i].type.equals("school", true)
            || selectedPOI[i].type.equals("shoe_store", true)
            || selectedPOI[i].type.equals("shopping_mall", true)
            || selectedPOI[i].type.equals("spa", true)
            || selectedPOI[i].type.equals("stadium", true)
            || selectedPOI[i].type.equals("storage", true)
            || selectedPOI[i].type.equals("subway_station", true)
            || selectedPOI[i].type.equals("supermarket", true)
            || selectedPOI[i].type.equals("taxi_stand", true)
            || selectedPOI[i].type.equals("train_station", true)
            || selectedPOI[i].type.equals("travel_agency", true)
            || selectedPOI[i].type.equals("veterinary_care", true)
            || selectedPOI[i].type.equals("zoo", true)
            || selectedPOI[i].type.equals("unknown", true)
        ) {
            // "unknown" is in this list, so it gets this icon instead of the location fallback.
            holder.binding.image.setImageResource(R.drawable.ic_things_todo)
        } else {
            // Reached for a null type, an empty type, or any type found in none of the lists
            // above, such as "hotel".
            holder.binding.image.setImageResource(R.drawable.ic_location)
        }
        // The listener is set again on each bind and replaces the one from the row's previous
        // item. A tap passes the index i captured at bind time and reads selectedPOI[i] at the
        // moment of the tap. With a null listener, a tap does nothing.
        holder.binding.container.setOnClickListener {
            onItemClickListener?.onItemAction(i, selectedPOI[i])
        }
    }

    override fun getItemCount(): Int {
        return selectedPOI.size
    }

    /**
     * Adds no members; the row's views are reached through the inherited binding.
     */
    class PlaceViewHolder(binding: SavedPlacesBinding) : BindingViewHolder<SavedPlacesBinding>(binding)
}
