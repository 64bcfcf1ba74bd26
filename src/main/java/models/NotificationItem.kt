package models

/** One notification row: its shown title and the id saved in the settings. */
data class NotificationItem(val title: String, val key: String)
