// Stands in for Realm's io.realm.RealmResults (Realm's native core cannot run on the JVM): the objects
// a query found in the in-memory store.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends ArrayList<E> {
    private final RealmStore store;

    RealmResults(RealmStore store, List<E> found) {
        super(found);
        this.store = store;
    }

    public boolean deleteAllFromRealm() {
        if (isEmpty()) return false;
        for (E e : this) {
            store.delete(e);
        }
        clear();
        return true;
    }
}
