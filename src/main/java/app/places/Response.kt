/*
 * An immutable pair of a result list and one optional attribution for the batch.
 */
package app.places

data class Response<T>(val attribution: Attribution?, val results: List<T>)
