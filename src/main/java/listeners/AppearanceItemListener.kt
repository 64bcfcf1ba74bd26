/*
 * Receives the list name of the tapped appearance row.
 */
package listeners

interface AppearanceItemListener {
    fun onAppearanceClick(listName: String)
}
