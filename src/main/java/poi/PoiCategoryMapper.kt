/*
 * Converts between PoiCategory values and lowercase snake-case strings. A two-way map filled once
 * at construction gives the string for each listed category, and its reverse view resolves those
 * strings back to categories. When a lookup misses, the code falls back to the enum itself:
 * fromValue upper-cases the string and matches a constant name, and toValue lowercases the
 * category's text. Map lookups are case-sensitive, but the fallback makes input of constant names
 * case-insensitive.
 */
package poi

import app.places.BidirectionalMap
import app.places.PoiCategory
import java.util.Locale

/**
 * Each instance fills its own map during construction and nothing changes it afterwards, so
 * lookups after init only read that state.
 */
class PoiCategoryMapper {

    /**
     * Category-to-string map whose reverseMap view serves fromValue. The argument 128 is passed to
     * BidirectionalMap as is and exceeds the 79 entries added in init.
     */
    private val categoryNames = BidirectionalMap<PoiCategory, String>(128)

    /**
     * Every listed string equals its constant's name in lowercase, so these entries give the same
     * answers the fallbacks would derive from names. A new entry whose string differs from its
     * name would make fromValue accept both the string and the name.
     */
    init {
        categoryNames.put(PoiCategory.STORE          , "store"           )
        categoryNames.put(PoiCategory.ESTABLISHMENT  , "establishment"   )
        categoryNames.put(PoiCategory.TRANSIT_STATION, "transit_station" )

        // The order of puts does not affect lookups. Each category and each string appears once,
        // so no entry depends on how BidirectionalMap treats a repeated key or value.
        categoryNames.put(PoiCategory.AIRPORT                 , "airport"                   )
        categoryNames.put(PoiCategory.AMUSEMENT_PARK          , "amusement_park"            )
        categoryNames.put(PoiCategory.ART_GALLERY             , "art_gallery"               )
        categoryNames.put(PoiCategory.ATM                     , "atm"                       )
        categoryNames.put(PoiCategory.BAKERY                  , "bakery"                    )
        categoryNames.put(PoiCategory.BANK                    , "bank"                      )
        categoryNames.put(PoiCategory.BAR                     , "bar"                       )
        categoryNames.put(PoiCategory.BEAUTY_SALON            , "beauty_salon"              )
        categoryNames.put(PoiCategory.BICYCLE_STORE           , "bicycle_store"             )
        categoryNames.put(PoiCategory.BOOK_STORE              , "book_store"                )
        categoryNames.put(PoiCategory.BOWLING_ALLEY           , "bowling_alley"             )
        categoryNames.put(PoiCategory.BUS_STATION             , "bus_station"               )
        categoryNames.put(PoiCategory.CAMPGROUND              , "campground"                )
        categoryNames.put(PoiCategory.CAFE                    , "cafe"                      )
        categoryNames.put(PoiCategory.CAR_DEALER              , "car_dealer"                )
        categoryNames.put(PoiCategory.CAR_RENTAL              , "car_rental"                )
        categoryNames.put(PoiCategory.CAR_REPAIR              , "car_repair"                )
        categoryNames.put(PoiCategory.CAR_WASH                , "car_wash"                  )
        categoryNames.put(PoiCategory.CASINO                  , "casino"                    )
        categoryNames.put(PoiCategory.CLOTHING_STORE          , "clothing_store"            )
        categoryNames.put(PoiCategory.CONVENIENCE_STORE       , "convenience_store"         )
        categoryNames.put(PoiCategory.COURTHOUSE              , "courthouse"                )
        categoryNames.put(PoiCategory.DENTIST                 , "dentist"                   )
        categoryNames.put(PoiCategory.DEPARTMENT_STORE        , "department_store"          )
        categoryNames.put(PoiCategory.DOCTOR                  , "doctor"                    )
        categoryNames.put(PoiCategory.ELECTRICIAN             , "electrician"               )
        categoryNames.put(PoiCategory.ELECTRONICS_STORE       , "electronics_store"         )
        categoryNames.put(PoiCategory.EMBASSY                 , "embassy"                   )
        categoryNames.put(PoiCategory.FIRE_DEPARTMENT         , "fire_department"           )
        categoryNames.put(PoiCategory.FLORIST                 , "florist"                   )
        categoryNames.put(PoiCategory.FUNERAL_HOME            , "funeral_home"              )
        categoryNames.put(PoiCategory.FURNITURE_STORE         , "furniture_store"           )
        categoryNames.put(PoiCategory.GAS_STATION             , "gas_station"               )
        categoryNames.put(PoiCategory.GYM                     , "gym"                       )
        categoryNames.put(PoiCategory.HAIR_CARE               , "hair_care"                 )
        categoryNames.put(PoiCategory.HARDWARE_STORE          , "hardware_store"            )
        categoryNames.put(PoiCategory.HOSPITAL                , "hospital"                  )
        categoryNames.put(PoiCategory.INSURANCE_AGENCY        , "insurance_agency"          )
        categoryNames.put(PoiCategory.JEWELERY_STORE          , "jewelery_store"            )
        categoryNames.put(PoiCategory.LAUNDRY                 , "laundry"                   )
        categoryNames.put(PoiCategory.LAWYER                  , "lawyer"                    )
        categoryNames.put(PoiCategory.LIBRARY                 , "library"                   )
        categoryNames.put(PoiCategory.LIQUOR_STORE            , "liquor_store"              )
        categoryNames.put(PoiCategory.LOCAL_GOVERNMENT_OFFICE , "local_government_office"   )
        categoryNames.put(PoiCategory.LOCKSMITH               , "locksmith"                 )
        categoryNames.put(PoiCategory.LODGING                 , "lodging"                   )
        categoryNames.put(PoiCategory.MEAL_DELIVERY           , "meal_delivery"             )
        categoryNames.put(PoiCategory.MEAL_TAKEAWAY           , "meal_takeaway"             )
        categoryNames.put(PoiCategory.MOVIE_RENTAL            , "movie_rental"              )
        categoryNames.put(PoiCategory.MOVIE_THEATER           , "movie_theater"             )
        categoryNames.put(PoiCategory.MOVING_COMPANY          , "moving_company"            )
        categoryNames.put(PoiCategory.MUSEUM                  , "museum"                    )
        categoryNames.put(PoiCategory.NIGHT_CLUB              , "night_club"                )
        categoryNames.put(PoiCategory.PAINTER                 , "painter"                   )
        categoryNames.put(PoiCategory.PARK                    , "park"                      )
        categoryNames.put(PoiCategory.PARKING                 , "parking"                   )
        categoryNames.put(PoiCategory.PET_STORE               , "pet_store"                 )
        categoryNames.put(PoiCategory.PHARMACY                , "pharmacy"                  )
        categoryNames.put(PoiCategory.PHYSIOTHERAPIST         , "physiotherapist"           )
        categoryNames.put(PoiCategory.PLUMBER                 , "plumber"                   )
        categoryNames.put(PoiCategory.POLICE                  , "police"                    )
        categoryNames.put(PoiCategory.POST_OFFICE             , "post_office"               )
        categoryNames.put(PoiCategory.RESTAURANT              , "restaurant"                )
        categoryNames.put(PoiCategory.SCHOOL                  , "school"                    )
        categoryNames.put(PoiCategory.SHOE_STORE              , "shoe_store"                )
        categoryNames.put(PoiCategory.SHOPPING_MALL           , "shopping_mall"             )
        categoryNames.put(PoiCategory.SPA                     , "spa"                       )
        categoryNames.put(PoiCategory.STADIUM                 , "stadium"                   )
        categoryNames.put(PoiCategory.STORAGE                 , "storage"                   )
        categoryNames.put(PoiCategory.SUBWAY_STATION          , "subway_station"            )
        categoryNames.put(PoiCategory.SUPERMARKET             , "supermarket"               )
        categoryNames.put(PoiCategory.TAXI_STAND              , "taxi_stand"                )
        categoryNames.put(PoiCategory.TRAIN_STATION           , "train_station"             )
        categoryNames.put(PoiCategory.TRAVEL_AGENCY           , "travel_agency"             )
        categoryNames.put(PoiCategory.VETERINARY_CARE         , "veterinary_care"           )
        categoryNames.put(PoiCategory.ZOO                     , "zoo"                       )
    }

    /**
     * Fallback for fromValue that upper-cases the input and requires an exact constant-name match.
     * "gas_station" and "Gas_Station" both give GAS_STATION, while "gas station" gives null.
     */
    private fun parseEnumName(poiCategoryString: String): PoiCategory? {
        // Locale.ROOT keeps the result independent of the device locale; a locale-sensitive
        // upper-casing can change letters such as i and break the match.
        val poiCategoryStringUpper = poiCategoryString.toUpperCase(Locale.ROOT)
        return try {
            // valueOf reports an unknown name by throwing rather than returning null, so the catch
            // turns that case into null.
            PoiCategory.valueOf(poiCategoryStringUpper)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    /**
     * Fallback for toValue that lowercases the category's toString text. For an enum without an
     * override this is its name, so BUS_STATION gives "bus_station".
     */
    private fun lowercaseName(poiCategory: PoiCategory): String {
        return poiCategory.toString().toLowerCase(Locale.ROOT)
    }

    /**
     * @param value a string which is either the mapped value of one of the values in [PoiCategory] or the [Enum.name] of a [PoiCategory]
     * @return the [PoiCategory] for the given value or null if the value doesn't belong to one of the categories
     */
    fun fromValue(value: String): PoiCategory? {
        // The exact, case-sensitive map lookup runs first, and the name fallback runs only on a
        // miss. For example, "Park" misses the map because "park" is stored, but it upper-cases to
        // PARK, so both spellings resolve.
        return categoryNames.reverseMap[value] ?: parseEnumName(value)
    }
    /**
     * A category put in init returns its mapped string, and a constant missing from the map falls
     * back to its lowercased text, so the result is never null.
     */
    fun toValue(value: PoiCategory): String {
        return categoryNames[value] ?: lowercaseName(value)
    }
}
