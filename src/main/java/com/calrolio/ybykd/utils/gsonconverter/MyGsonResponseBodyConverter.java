/*
 * Parses a response body into a JSON tree, removes the data member when status is anything other
 * than 1, then maps the tree to the target type.
 */
package com.calrolio.ybykd.utils.gsonconverter;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Converter;

final class MyGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final TypeAdapter<T> adapter;

    MyGsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            // The whole body is read into memory at once.
            JsonElement json = JsonParser.parseString(value.string());
            if (json.isJsonObject()) {
                JsonObject object = json.getAsJsonObject();
                JsonElement status = object.get("status");
                // Comparing as text accepts both 1 and "1". When status is missing, or the top
                // level is not an object, data is kept.
                if (status != null && status.isJsonPrimitive() && !"1".equals(status.getAsString())) {
                    object.remove("data");
                }
            }
            return adapter.fromJsonTree(json);
        } finally {
            value.close();
        }
    }
}
