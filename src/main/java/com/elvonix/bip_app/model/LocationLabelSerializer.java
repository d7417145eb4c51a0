/*
 * Writes an MLocationLabel to JSON for Gson as an object holding only its type number under the
 * key location_label.
 */
package com.elvonix.bip_app.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class LocationLabelSerializer implements JsonSerializer<MLocationLabel> {

    @Override
    public JsonElement serialize(MLocationLabel location, Type type, JsonSerializationContext context) {
        JsonObject locationObject = new JsonObject();
        // For example, a label whose getType() returns 2 serializes as {"location_label":2}.
        locationObject.addProperty("location_label", Integer.valueOf(location.getType()));
        return locationObject;
    }

}
