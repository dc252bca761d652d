// Stands in for Realm's io.realm.RealmObject (Realm's native core cannot run on the JVM): a model
// object is managed while the in-memory store (RealmStore) holds it.
package io.realm;

public abstract class RealmObject {
    transient RealmStore store;

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        store.delete(this);
    }
}
