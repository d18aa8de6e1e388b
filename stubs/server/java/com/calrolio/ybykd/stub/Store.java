/* Part of the backend stand-in: in-memory tables of rows with numeric ids. */
package com.calrolio.ybykd.stub;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class Store {
    private final Map<String, List<Row>> tables = new HashMap<>();
    private final Map<String, Integer> nextIds = new HashMap<>();

    public List<Row> all(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** Adds a row, giving it the next id unless it has one; returns it. */
    public Row insert(String table, Row row) {
        int next = nextIds.getOrDefault(table, 1);
        if (row.get("id") == null) row.put("id", next);
        nextIds.put(table, Math.max(next, row.id() + 1));
        all(table).add(row);
        return row;
    }

    public Row get(String table, int id) {
        for (Row r : all(table)) if (r.id() == id) return r;
        return null;
    }

    /** The row with that id, or a failed call with the given message. */
    public Row need(String table, String id, String message) {
        Row r = null;
        try {
            r = get(table, Integer.parseInt(id.trim()));
        } catch (NumberFormatException ignored) {
        }
        if (r == null) throw new Backend.Fail(message);
        return r;
    }

    public List<Row> where(String table, Predicate<Row> test) {
        List<Row> out = new ArrayList<>();
        for (Row r : all(table)) if (test.test(r)) out.add(r);
        return out;
    }

    /** Rows whose field equals the value (compared as text). */
    public List<Row> where(String table, String key, Object value) {
        return where(table, r -> Objects.equals(r.s(key), String.valueOf(value)));
    }

    public Row first(String table, Predicate<Row> test) {
        for (Row r : all(table)) if (test.test(r)) return r;
        return null;
    }

    public Row first(String table, String key, Object value) {
        List<Row> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public boolean delete(String table, int id) {
        return all(table).removeIf(r -> r.id() == id);
    }
}
