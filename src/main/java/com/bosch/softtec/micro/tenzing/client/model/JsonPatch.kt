package com.bosch.softtec.micro.tenzing.client.model

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.Objects

/**
 * Defines a json patch that contain operation, given path, and value if necessary
 *
 * @param op The operation to be performed
 * @param path A JSON-Pointer that contains a valid path value
 * @param value The valid value of the given path
 */
data class JsonPatch(
  /* The operation to be performed
 */
  @SerializedName("op")
  var op: OpEnum? = null,

  /* A JSON-Pointer that contains a valid path value
 */
  @SerializedName("path")
  var path: kotlin.String? = null,

  /* The valid value of the given path
 */
  @SerializedName("value")
  var value: kotlin.Any? = null

){


  /**
   * Compares the same three fields that hashCode uses, keeping equal patches in the same hash
   * bucket.
   */
  @Suppress("CANDIDATE_CHOICE_THROUGH_SMARTCAST")
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is JsonPatch) return false
      if (this.op != other.op) {
        return false
      }
      if (this.path != other.path) {
        return false
      }
      // Compared with equals(), so a value whose type lacks value equality only matches itself.
      if (this.value != other.value) {
        return false
      }
    return true
  }

  override fun toString(): String  {
    var builder: StringBuilder = StringBuilder()
    builder.append("class JsonPatch {\n")
    builder.append("    op: ").append(toIndentedString(op)).append("\n")
    builder.append("    path: ").append(toIndentedString(path)).append("\n")
    builder.append("    value: ").append(toIndentedString(value)).append("\n")
    builder.append("}")
    return builder.toString()
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private fun toIndentedString(o: Any?): String {
    if (o == null) {
      return "null"
    }
    // Indents continuation lines so nested multi-line values line up under their field. For
    // example, "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ")
  }

    /**
     * Mutates this instance and returns it for chaining; a patch used as a hash key must not be
     * changed this way.
     */
    fun withPath(path: kotlin.String?) : JsonPatch {
        this.path = path
        return this
    }

    fun withValue(value: kotlin.Any?) : JsonPatch {
        this.value = value
        return this
    }

  override fun hashCode(): Int {
    return Objects.hash(op, path, value)
  }

  companion object {

  }

  /**
   * The adapter makes Gson read and write the lowercase wire value instead of the constant name.
   */
  @JsonAdapter(OpEnum.Adapter::class)
  enum class OpEnum(val wireValue: kotlin.String) {

    ADD("add"),

    REMOVE("remove"),

    REPLACE("replace"),

    MOVE("move"),

    COPY("copy"),

    TEST("test");


    /**
      * Override toString() to return the wire value instead of the enum variable name.
      */
    override fun toString(): String = wireValue


    /**
     * Matching is exact and case-sensitive, so "Add" or an empty string throws.
     */
    companion object {
        /**
        * Converts the provided [value] to an [OpEnum], throwing if no constant has that wire value.
        */
        fun fromWireValue(value: kotlin.String): OpEnum = when (value) {
        "add" -> ADD
        "remove" -> REMOVE
        "replace" -> REPLACE
        "move" -> MOVE
        "copy" -> COPY
        "test" -> TEST
          else -> throw IllegalArgumentException("Unexpected value '$value'")
      }
    }

    class Adapter : TypeAdapter<OpEnum>() {
      override fun read(jsonReader: JsonReader): OpEnum = fromWireValue(jsonReader.nextString())

      override fun write(jsonWriter: JsonWriter, enumeration: OpEnum) {
        jsonWriter.value(enumeration.wireValue)
      }
    }
  }

}
