/*
 * Callback that receives a single key and value string pair.
 */
package app.callbacks

interface PairListener
{
    fun onPair(k: String, v: String)
}
