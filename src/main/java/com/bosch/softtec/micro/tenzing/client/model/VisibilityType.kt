package com.bosch.softtec.micro.tenzing.client.model

import com.google.gson.annotations.SerializedName

/**
 * Who may see a trip; value is the lowercase wire value.
 */
enum class VisibilityType(val value: String) {
    @SerializedName("public") PUBLIC("public"),
    @SerializedName("private") PRIVATE("private");

    override fun toString(): String = value
}
