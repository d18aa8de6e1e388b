/* Part of the backend stand-in: one stored record, serialized as a JSON object. */
package com.calrolio.ybykd.stub;

import java.util.LinkedHashMap;

public class Row extends LinkedHashMap<String, Object> {

    public int id() {
        return ((Number) get("id")).intValue();
    }

    public String s(String key) {
        Object v = get(key);
        return v == null ? null : v instanceof Double && (Double) v == Math.rint((Double) v)
                ? String.valueOf(((Double) v).intValue()) : String.valueOf(v);
    }

    public int i(String key) {
        Object v = get(key);
        return v instanceof Number ? ((Number) v).intValue() : v == null ? 0 : Integer.parseInt(v.toString());
    }

    /** Puts and returns this row, for chaining. */
    public Row with(String key, Object value) {
        put(key, value);
        return this;
    }

    /** A copy holding only the given keys (others left out of a reply). */
    public Row pick(String... keys) {
        Row r = new Row();
        for (String k : keys) r.put(k, get(k));
        return r;
    }
}
