/*
 * Declares one callback for each event the cluster link reports, with no default bodies, so every
 * implementation must supply all of them. The callbacks without parameters report an event alone.
 * The Int callbacks carry the reported index, the Boolean ones carry a new on or off state, and
 * the category ones carry a place type to look up.
 */
package app.connection

import app.places.PoiCategory

/** Told of the buttons, indexes and display changes that the cluster reports. */
interface ConnectionCallback {
    fun onJoystick03()
    fun onJoystick04()
    fun onJoystick08()
    fun onJoystick0B()
    fun onJoystick12()
    fun onJoystick13()
    fun onJoystick14()
    fun onJoystick15()
    fun onJoystick17()
    fun onJoystick18()
    fun onJoystick19()
    fun onJoystick20()
    fun onJoystick21()
    fun setDisplayEnabled(enabled: Boolean)
    fun setAnalogToDigital(enabled: Boolean)
    fun onSubCommand04()
    fun onPhoneIndexAa()
    fun onPhoneIndexBb()
    fun onPhoneIndexCc()
    fun onPhoneIndex55()
    fun onIndexCc(index: Int)
    fun onIndexBb(index: Int)
    fun onIndex55(index: Int)
    fun onIndexAa(index: Int)
    fun onPhoneIndexAaValue(index: Int)
    fun onNavIndex1E(index: Int)
    fun onNavIndexSetting(index: Int)
    fun onPoiCategoryRequested(category: PoiCategory)
    fun onTypesOfLocation(category: String)
    fun onTypesIndex14()
    fun onTypesIndex1E()
}
