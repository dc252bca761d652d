// Stands in for Realm's io.realm.RealmMigration (Realm's native core cannot run on the JVM): run by the
// in-memory stand-in when a configuration is opened with a higher schema version than its store has.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
