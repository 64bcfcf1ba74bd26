/*
 * A mutable data class of five strings; equality and copy use all five.
 */
package app.model

data class MoreData(
    var title: String,
    var imageUrl: String,
    var featureUrl: String,
    var displayType: String,
    var deeplinkID: String
)
