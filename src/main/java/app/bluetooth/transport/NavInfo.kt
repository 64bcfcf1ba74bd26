/*
 * Holds one snapshot of navigation state as plain mutable properties, which NavMessageEncoder
 * reads when it builds a frame. Most defaults are the values at which the encoder leaves an event
 * out: -1 for the turns and turnDelay, 0 for distances and units, and null for the text and time
 * fields.
 */
package app.bluetooth.transport

import app.picture.Eta
import app.picture.RemainingTravelTime

class NavInfo {

    private var _roadName: String? = null
    private var _primaryTurn: Int = -1
    private var _secondaryTurn: Int = -1
    /**
     * Distances start at 0, and the encoder leaves out a distance event for any value of 0 or
     * less.
     */
    private var _primaryTurnDistance: Int = 0
    private var _secondaryTurnDistance: Int = 0
    /**
     * Unit fields start at 0, and the encoder leaves out a unit event whose value is exactly 0.
     */
    private var _primaryTurnUnit: Int = 0
    private var _secondaryTurnUnit: Int = 0
    private var _eta: Eta? = null
    private var _totalDistance: Int = 0
    private var _remainingDistance: Int = 0
    private var _weatherId: Int = 0
    private var _arrivalTime: RemainingTravelTime? = null
    private var _decimalNotation: String? = null

    /**
     * The encoder sends turnDelay as event 0x0C only when it is not -1.
     */
    private var _turnDelay: Int = -1
    /**
     * Both flags are always encoded: 0x55 when true and 0xAA when false.
     */
    private var _primaryFlag: Boolean = false
    private var _secondaryFlag: Boolean = false

    /**
     * decimalNotation reads and writes the _roadName field, and roadName below uses
     * _decimalNotation. Each property still returns what was last set through it.
     */
    var decimalNotation: String?
        get() = _roadName
        set(value) {
            _roadName = value
        }

    var eta: Eta?
        get() = _eta
        set(value) {
                _eta = value
        }
    var primaryTurn: Int
        get() = _primaryTurn
        set(value) {
            _primaryTurn = value
        }

    var secondaryTurn: Int
        get() = _secondaryTurn
        set(value) {
            _secondaryTurn = value
        }

    var primaryTurnDistance: Int
        get() = _primaryTurnDistance
        set(value) {
            _primaryTurnDistance = value
        }

    var secondaryTurnDistance: Int
        get() = _secondaryTurnDistance
        set(value) {
            _secondaryTurnDistance = value
        }

    var primaryTurnUnit: Int
        get() = _primaryTurnUnit
        set(value) {
            _primaryTurnUnit = value
        }

    var arrivalTime:  RemainingTravelTime?
        get() = _arrivalTime
        set(value) {
            _arrivalTime = value
        }

    var roadName: String?
        get() = _decimalNotation
        set(value) {
            _decimalNotation = value
        }

    var totalDistance: Int
        get() = _totalDistance
        set(value) {
            _totalDistance = value
        }

    var remainingDistance: Int
        get() = _remainingDistance
        set(value) {
            _remainingDistance = value
        }

    var weatherId: Int
        get() = _weatherId
        set(value) {
            _weatherId = value
        }

    var turnDelay: Int
        get() = _turnDelay
        set(value) {
            _turnDelay = value
        }

    var primaryFlag: Boolean
        get() = _primaryFlag
        set(value) {
            _primaryFlag = value
        }

    var secondaryFlag: Boolean
        get() = _secondaryFlag
        set(value) {
            _secondaryFlag = value
        }

    var secondaryTurnUnit: Int
        get() = _secondaryTurnUnit
        set(value) {
            _secondaryTurnUnit = value
        }

}
