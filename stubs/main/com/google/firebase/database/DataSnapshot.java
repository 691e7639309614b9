// Stand-in for Firebase's DataSnapshot: a value of the JSON tree and its children in file order.
package com.google.firebase.database;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {
    private final Object mValue;

    DataSnapshot(Object value) {
        mValue = value == JSONObject.NULL ? null : value;
    }

    public DataSnapshot child(String path) {
        Object value = mValue;
        for (String key : path.split("/")) {
            value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
        }
        return new DataSnapshot(value);
    }

    public long getChildrenCount() {
        return mValue instanceof JSONObject ? ((JSONObject) mValue).length() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (mValue instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) mValue).keys();
            while (keys.hasNext()) {
                children.add(child(keys.next()));
            }
        }
        return children;
    }

    public Object getValue() {
        // A branch comes back as a JSONObject, where Firebase returns a Map.
        return mValue;
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        // This only casts and never converts, unlike Firebase, which maps the value to the
        // requested type.
        return (T) mValue;
    }
}
