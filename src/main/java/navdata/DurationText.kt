package navdata

import android.text.SpannableString

/** A duration as plain text and with its numbers set large. */
class DurationText(val text: String, val spannableText: SpannableString) {
    val title: String get() = text
}
