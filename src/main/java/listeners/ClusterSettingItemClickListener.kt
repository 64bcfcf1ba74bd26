package listeners

/** A settings list that opens the screen for the tapped row, named by its label. */
interface ClusterSettingItemClickListener {
    fun onItemClick(listName: String)
    fun onItemClicked(listName: String) = onItemClick(listName)
    fun onClusterSettingClick(listName: String) = onItemClick(listName)
}
