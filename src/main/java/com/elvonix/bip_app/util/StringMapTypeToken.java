/*
 * Gson type token for deserializing JSON into HashMap<String, String>.
 */
package com.elvonix.bip_app.util;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

final class StringMapTypeToken extends TypeToken<HashMap<String, String>> {
}
