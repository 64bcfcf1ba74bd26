/*
 * Defines callbacks that each receive a Sample: one per sample, one on state change.
 */
package app.listeners3

import ride.track.Sample

interface Listener {
    fun onSample(sample: Sample)
    fun onStateChanged(sample: Sample)
}
