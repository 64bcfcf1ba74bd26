/*
 * Lists the place categories a result can carry, each with a human-readable label that toString
 * returns. Each constant travels through a Parcel as its enum name, so the label plays no part in
 * parceling.
 */
package app.places

import android.os.Parcel
import android.os.Parcelable

enum class PoiCategory(private val label: String) : Parcelable {
    GAS_STATION("Gas Station"),
    PARKING("Parking"),
    STORE("Store"),
    ESTABLISHMENT("Establishment"),
    TRANSIT_STATION("Transit Station"),
    ATM("Atm"),
    AIRPORT("Airport"),
    AMUSEMENT_PARK("Amusement Park"),
    ART_GALLERY("Art Gallery"),
    BAKERY("Bakery"),
    BANK("Bank"),
    BAR("Bar"),
    BEAUTY_SALON("Beauty Salon"),
    BICYCLE_STORE("Bicycle Store"),
    BOOK_STORE("Book Store"),
    BOWLING_ALLEY("Bowling Alley"),
    BUS_STATION("Bus Station"),
    CAMPGROUND("Campground"),
    CAFE("Cafe"),
    CLOTHING_STORE("Clothing Store"),
    CAR_DEALER("Car Dealer"),
    CAR_RENTAL("Car Rental"),
    CAR_REPAIR("Car Repair"),
    CAR_WASH("Car Wash"),
    CASINO("Casino"),
    CONVENIENCE_STORE("Convenience Store"),
    COURTHOUSE("CourtHouse"),
    DENTIST("Dentist"),
    DEPARTMENT_STORE("Department Store"),
    DOCTOR("Doctor"),
    ELECTRICIAN("Electrician"),
    ELECTRONICS_STORE("Electronics Store"),
    EMBASSY("Embassy"),
    FIRE_DEPARTMENT("Fire Department"),
    FLORIST("Florist"),
    FUNERAL_HOME("Funeral Home"),
    FURNITURE_STORE("Furniture Store"),
    GYM("Gym"),
    INSURANCE_AGENCY("Insurance Agency"),
    HAIR_CARE("Hair Care"),
    HARDWARE_STORE("Hardware Store"),
    HOSPITAL("Hospital"),
    JEWELERY_STORE("Jewellery Store"),
    LAUNDRY("Laundry"),
    LAWYER("Lawyer"),
    LIBRARY("Library"),
    LIQUOR_STORE("Liquor Store"),
    LOCAL_GOVERNMENT_OFFICE("Local Government Office"),
    LOCKSMITH("Locksmith"),
    LODGING("Lodging"),
    MEAL_DELIVERY("Meal Delivery"),
    MEAL_TAKEAWAY("Meal Takeaway"),
    MOVIE_RENTAL("Movie Rental"),
    MOVIE_THEATER("Movie Theater"),
    MOVING_COMPANY("Moving Company"),
    MUSEUM("Museum"),
    NIGHT_CLUB("Night Club"),
    PAINTER("Painter"),
    PARK("Park"),
    PET_STORE("Pet Store"),
    PHARMACY("Pharmacy"),
    PHYSIOTHERAPIST("Physiotherapist"),
    PLUMBER("Plumber"),
    POLICE("Police"),
    POST_OFFICE("Post Office"),
    RESTAURANT("Restaurant"),
    SCHOOL("School"),
    SHOE_STORE("Shoe Store"),
    SHOPPING_MALL("Shopping Mall"),
    SPA("Spa"),
    STADIUM("Stadium"),
    STORAGE("Storage"),
    SUBWAY_STATION("Subway Station"),
    SUPERMARKET("Super Market"),
    TAXI_STAND("Taxi Stand"),
    TRAIN_STATION("Train Station"),
    TRAVEL_AGENCY("Travel Agency"),
    VETERINARY_CARE("Veterinary Care"),
    ZOO("Zoo"),
    UNKNOWN("Unknown");

    /**
     * Starts as the constructor label and can be reassigned only from inside the enum; toString
     * returns it, so SUPERMARKET prints Super Market.
     */
    var currentLabel = label
        private set

    override fun toString(): String = currentLabel

    override fun describeContents(): Int = 0

    /**
     * Writes the constant name rather than the ordinal or the label, so reordering constants or
     * changing labels does not change how a parcel is read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PoiCategory> = PoiCategoryCreator()
    }

    class PoiCategoryCreator : Parcelable.Creator<PoiCategory> {
        /**
         * valueOf maps the name back to its constant and throws IllegalArgumentException when no
         * constant matches, for example after a constant is renamed between writer and reader.
         */
        override fun createFromParcel(parcel: Parcel): PoiCategory {
            return valueOf(parcel.readString())
        }

        override fun newArray(size: Int): Array<PoiCategory?> {
            return arrayOfNulls(size)
        }
    }

}
