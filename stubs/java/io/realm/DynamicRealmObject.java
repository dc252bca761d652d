// Stands in for Realm's io.realm.DynamicRealmObject (Realm's native core cannot run on the JVM): reads
// and writes one stored object's fields by name, a model object's through its Java fields, an object
// of a class that only a migration created through its own value map.
package io.realm;

import java.util.List;
import java.util.Map;

public class DynamicRealmObject {
    private final RealmStore store;
    final String className;
    private final RealmObject typed;
    final Map<String, Object> values;

    DynamicRealmObject(RealmStore store, String className, RealmObject typed, Map<String, Object> values) {
        this.store = store;
        this.className = className;
        this.typed = typed;
        this.values = values;
    }

    /** What the store holds for this object. */
    Object row() {
        return typed != null ? typed : this;
    }

    Object get(String fieldName) {
        if (typed != null) return RealmStore.get(RealmStore.field(typed.getClass(), fieldName), typed);
        if (!values.containsKey(fieldName)) throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        return values.get(fieldName);
    }

    void set(String fieldName, Object value) {
        store.checkWrite();
        if (typed != null) {
            RealmStore.set(RealmStore.field(typed.getClass(), fieldName), typed, value);
        } else {
            if (!values.containsKey(fieldName)) throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
            values.put(fieldName, value);
        }
    }

    public String getString(String fieldName) {
        return (String) get(fieldName);
    }

    public boolean getBoolean(String fieldName) {
        return (Boolean) get(fieldName);
    }

    public int getInt(String fieldName) {
        return ((Number) get(fieldName)).intValue();
    }

    public void setString(String fieldName, String value) {
        set(fieldName, value);
    }

    public void setBoolean(String fieldName, boolean value) {
        set(fieldName, value);
    }

    public void setInt(String fieldName, int value) {
        set(fieldName, value);
    }

    public RealmList<DynamicRealmObject> getList(String fieldName) {
        RealmList<DynamicRealmObject> list = new RealmList<>();
        List<?> stored = (List<?>) get(fieldName);
        if (stored != null) {
            for (Object element : stored) list.add(store.view(element));
        }
        return list;
    }
}
