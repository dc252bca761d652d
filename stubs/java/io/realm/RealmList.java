// Stands in for Realm's io.realm.RealmList (Realm's native core cannot run on the JVM): a plain list
// whose managed elements can be deleted from the in-memory store.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }

    public boolean deleteAllFromRealm() {
        if (isEmpty()) return false;
        for (E e : new ArrayList<>(this)) {
            if (e instanceof RealmObject && ((RealmObject) e).store != null) {
                ((RealmObject) e).deleteFromRealm();
            }
        }
        clear();
        return true;
    }
}
