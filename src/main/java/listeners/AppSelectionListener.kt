package listeners

/** Told each time a row is checked or unchecked; the receiver toggles the name. */
interface AppSelectionListener {
    fun onAppSelected(listName: String)
}
