/*
 * Holds one message's name, number, content and timestamp; only the timestamp is non-null.
 */
package contactdetails

data class MessageContactDetails(val name: String? ,val number: String?, val msgContent: String?, val timestamp: Long)
