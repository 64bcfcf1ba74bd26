/*
 * Gives each feature area a fixed string code in value; the _LEGACY entries use bare integers such
 * as "3", the rest dotted codes such as "14.01".
 */
package app.analytics

enum class FeatureArea(val value: String) {

    RIDES("14.01"),
    OUR_WORLD("13.01"),
    MOTORCYCLE("2.01"),
    MIY("6.01"),
    SPECIFIC_MOTORCYCLE("2.02"),
    SERVICE("4.01"),
    NAVIGATION("16.01"),
    NONE("0.0"),
    DRSA("3.01"),
    OWNERS_MANUAL("5.04"),
    RIDES_LEGACY("1"),
    OUR_WORLD_LEGACY("2"),
    MOTORCYCLE_LEGACY("3"),
    MIY_LEGACY("4"),
    SPECIFIC_MOTORCYCLE_LEGACY("5"),
    SERVICE_LEGACY("6"),
    NAVIGATION_LEGACY("7"),
    NAVIGATION_WEB("1.05"),
    MORE("17.01"),
    MY_DEVICES("18.01")
  }
