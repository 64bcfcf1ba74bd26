package model

import android.os.Parcelable
import app.adapter.RecyclerItem
import kotlinx.parcelize.Parcelize

/** One row of a settings picker: the value saved when it is chosen (label), the text shown (title) and whether it is the current choice. */
@Parcelize
class ContentViewModel(val label: String, val title: String, @get:JvmName("isSelected") var selected: Boolean) :
    RecyclerItem(), Parcelable
