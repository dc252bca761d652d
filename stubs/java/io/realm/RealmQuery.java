// Stands in for Realm's io.realm.RealmQuery (Realm's native core cannot run on the JVM): equality
// conditions over one class's objects in the in-memory store.
package io.realm;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Keeps only equality conditions; findAll copies the matches at call time, unlike Realm, whose
 * RealmResults are live and update as the store changes.
 */
public class RealmQuery<E> {
    private final RealmStore store;
    private final String className;
    private final boolean dynamic;
    private final Map<String, Object> conditions = new LinkedHashMap<>();

    RealmQuery(RealmStore store, String className, boolean dynamic) {
        this.store = store;
        this.className = className;
        this.dynamic = dynamic;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        conditions.put(fieldName, value);
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        conditions.put(fieldName, value);
        return this;
    }

    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        List<E> found = new ArrayList<>();
        synchronized (store) {
            for (Object row : store.rows(className)) {
                DynamicRealmObject view = store.view(row);
                boolean matches = true;
                for (Map.Entry<String, Object> c : conditions.entrySet()) {
                    matches &= Objects.equals(view.get(c.getKey()), c.getValue());
                }
                if (matches) found.add((E) (dynamic ? view : row));
            }
        }
        return new RealmResults<>(store, found);
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }
}
