package app.service.callbacks

/**
 * Row actions of a list: the options icon, marking or unmarking an item, or a row button.
 */
interface OnLocationOptionListener<T> {
    fun showOptionMenu(item: T) {}
    fun onItemSelected(position: Int, item: T) {}
    fun onItemUnselected(position: Int, item: T) {}
    fun onButtonClick(position: Int) {}
}
