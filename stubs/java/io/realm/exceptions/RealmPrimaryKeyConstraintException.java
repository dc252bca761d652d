// Stands in for Realm's io.realm.exceptions.RealmPrimaryKeyConstraintException (Realm's native core
// cannot run on the JVM): thrown when an object is created with a primary key value already stored.
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RuntimeException {
    public RealmPrimaryKeyConstraintException(String message) {
        super(message);
    }
}
