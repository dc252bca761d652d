// Stands in for Realm's io.realm.Realm (Realm's native core cannot run on the JVM): a handle on the
// in-memory store (RealmStore) its configuration names; writes go through executeTransaction.
package io.realm;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens a handle on the store its configuration names; unlike Realm, it never checks which thread
 * calls it.
 */
public class Realm implements Closeable {
    private final RealmStore store;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(RealmStore.open(configuration));
    }

    public static Realm getDefaultInstance() {
        return getInstance(new RealmConfiguration.Builder().build());
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        store.schema.forClass(clazz);
        return new RealmQuery<>(store, clazz.getSimpleName(), false);
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        checkOpen();
        return store.copyToStore(object, false);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkOpen();
        return store.copyToStore(object, true);
    }

    public <E extends RealmObject> E copyFromRealm(E managedObject) {
        checkOpen();
        if (managedObject.store == null) throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        return RealmStore.detach(managedObject);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> managedObjects) {
        List<E> copies = new ArrayList<>();
        for (E object : managedObjects) copies.add(copyFromRealm(object));
        return copies;
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        store.inTransaction(() -> transaction.execute(this));
    }

    public void deleteAll() {
        checkOpen();
        store.deleteAll();
    }

    @Override
    public void close() {
        // Closes this handle at once, whereas Realm counts the opens of its per-thread cached
        // instance and closes it only after as many close calls.
        closed = true;
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
