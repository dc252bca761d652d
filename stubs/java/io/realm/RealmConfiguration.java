// Stands in for Realm's io.realm.RealmConfiguration (Realm's native core cannot run on the JVM): names
// the in-memory store, its model classes (from the @RealmModule modules), schema version and migration.
package io.realm;

import io.realm.annotations.RealmModule;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class RealmConfiguration {
    private final String name;
    private final Set<Class<?>> modelClasses;
    private final long schemaVersion;
    private final RealmMigration migration;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder b) {
        name = b.name;
        modelClasses = b.modelClasses;
        schemaVersion = b.schemaVersion;
        migration = b.migration;
        deleteRealmIfMigrationNeeded = b.deleteRealmIfMigrationNeeded;
    }

    public String getRealmFileName() { return name; }

    /** The classes the modules name; null when no module was given (Realm's default module: every model class). */
    Set<Class<?>> getModelClasses() { return modelClasses; }

    public long getSchemaVersion() { return schemaVersion; }

    public RealmMigration getMigration() { return migration; }

    public boolean shouldDeleteRealmIfMigrationNeeded() { return deleteRealmIfMigrationNeeded; }

    public static class Builder {
        private String name = "default.realm";
        private Set<Class<?>> modelClasses;
        private long schemaVersion;
        private RealmMigration migration;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder name(String filename) {
            name = filename;
            return this;
        }

        public Builder modules(Object baseModule, Object... additionalModules) {
            modelClasses = new LinkedHashSet<>();
            for (Object module : concat(baseModule, additionalModules)) {
                RealmModule annotation = module.getClass().getAnnotation(RealmModule.class);
                if (annotation == null) {
                    throw new IllegalArgumentException(module.getClass().getCanonicalName() + " is not a RealmModule. Add @RealmModule to the class definition.");
                }
                modelClasses.addAll(Arrays.asList(annotation.classes()));
            }
            return this;
        }

        private static Object[] concat(Object first, Object[] rest) {
            Object[] all = new Object[rest.length + 1];
            all[0] = first;
            System.arraycopy(rest, 0, all, 1, rest.length);
            return all;
        }

        public Builder schemaVersion(long version) {
            if (version < 0) throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + version);
            schemaVersion = version;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            this.migration = migration;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        /** Accepted; the in-memory stand-in has no UI-thread rule to relax. */
        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        /** Accepted; the in-memory stand-in has no UI-thread rule to relax. */
        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
