/*
 * Wraps a Jackson JsonNode so callers can walk a parsed tree. of() is the single gate: get,
 * elements and first all pass their child nodes through it, so a Java null, a missing node and
 * JSON null all become a plain Java null. Each step of a chain therefore needs a null check before
 * the next call.
 */
package parceltree;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A node of a parsed JSON tree. Absent keys and JSON null give null.
 */
public final class ParcelElement {
    public final JsonNode node;

    public ParcelElement(JsonNode node) {
        this.node = node;
    }

    public static ParcelElement of(JsonNode node) {
        return node == null || node.isNull() || node.isMissingNode() ? null : new ParcelElement(node);
    }

    public ParcelElement get(String key) {
        return of(node.get(key));
    }

    /**
     * The items of an array or the values of an object.
     */
    public Iterator<ParcelElement> elements() {
        List<ParcelElement> items = new ArrayList<>();
        // JSON null items become null entries in the list rather than being skipped, so the
        // iterator can yield null.
        node.elements().forEachRemaining(item -> items.add(of(item)));
        return items.iterator();
    }

    public int asInt() {
        // Uses Jackson's coercion, so text that is not a number gives 0 rather than throwing.
        return node.asInt();
    }

    public String asString() {
        return node.asText();
    }

    public boolean isEmpty() {
        return node.isEmpty();
    }

    public ParcelElement first() {
        // Jackson returns null for index 0 of an empty array or of a node that is not an array,
        // and of() passes that null on.
        return of(node.get(0));
    }
}
