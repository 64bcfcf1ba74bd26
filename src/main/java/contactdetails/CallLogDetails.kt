/*
 * Pairs a contact name with a phone number; as a data class, equality compares both fields.
 */
package contactdetails

data class CallLogDetails (
    val name: String,
    val phNo: String
)
