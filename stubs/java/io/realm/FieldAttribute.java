// Stands in for Realm's io.realm.FieldAttribute (Realm's native core cannot run on the JVM).
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
