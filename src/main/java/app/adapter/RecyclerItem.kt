/*
 * Base row model whose position, count and listener are set at bind time.
 */
package app.adapter

abstract class RecyclerItem {

    var position = -1
    var count = 0
    var listener: ItemAdapter.ItemClickListener? = null
}
