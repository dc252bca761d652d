// Stands in for Realm's io.realm.RealmSchema (Realm's native core cannot run on the JVM): the classes
// of one in-memory store, from its configuration's modules and what migrations create or remove.
package io.realm;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class RealmSchema {
    private final RealmStore store;
    private final Set<Class<?>> modelClasses;
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(RealmStore store, Set<Class<?>> modelClasses) {
        this.store = store;
        this.modelClasses = modelClasses;
        if (modelClasses != null) {
            for (Class<?> type : modelClasses) classes.put(type.getSimpleName(), new RealmObjectSchema(store, type.getSimpleName(), type));
        }
    }

    /** The schema of a model class; with no module given (the default module) every model class belongs. */
    synchronized RealmObjectSchema forClass(Class<?> type) {
        RealmObjectSchema schema = classes.get(type.getSimpleName());
        if (schema == null) {
            if (modelClasses != null) throw new IllegalArgumentException(type.getSimpleName() + " is not part of the schema for this Realm.");
            schema = new RealmObjectSchema(store, type.getSimpleName(), type);
            classes.put(type.getSimpleName(), schema);
        }
        return schema;
    }

    public synchronized RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public synchronized boolean contains(String className) {
        return classes.containsKey(className);
    }

    public synchronized RealmObjectSchema create(String className) {
        if (classes.containsKey(className)) throw new IllegalArgumentException("Class already exists: " + className);
        RealmObjectSchema schema = new RealmObjectSchema(store, className, null);
        classes.put(className, schema);
        return schema;
    }

    public synchronized void remove(String className) {
        if (classes.remove(className) == null) throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: " + className);
        store.rows(className).clear();
    }
}
