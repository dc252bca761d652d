// Stands in for Realm's io.realm.DynamicRealm (Realm's native core cannot run on the JVM): the
// string-keyed view of a store that a RealmMigration works on.
package io.realm;

public class DynamicRealm {
    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return store.schema;
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        if (!store.schema.contains(className)) throw new IllegalArgumentException("Class does not exist in the Realm: " + className);
        return new RealmQuery<>(store, className, true);
    }

    public DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        return store.createObject(className, primaryKeyValue);
    }

    public void deleteAll() {
        store.deleteAll();
    }
}
