/*
 * Gives Gson the JsonObject type so intent JSON parses to a JsonObject.
 */
package com.galletor.reprime.ui.riderprofile.activity

import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class JsonObjectTypeToken : TypeToken<JsonObject>()
