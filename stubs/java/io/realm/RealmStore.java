// Part of the stand-in for Realm (Realm's native core cannot run on the JVM): the in-memory store
// behind one configuration name, which every Realm opened with that name shares while the process
// lives. It holds the managed model objects per class, keeps primary keys unique, runs a
// configuration's migration when its schema version rises, and rolls back a failed transaction.
package io.realm;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Managed objects stay ordinary instances of the model class, with values copied in by reflection,
 * so a plain field assignment outside a transaction is never caught here, unlike Realm, whose
 * managed objects throw IllegalStateException on writes outside a write transaction.
 */
final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();

    RealmSchema schema;
    private long version;
    private final Map<String, List<Object>> rows = new HashMap<>();
    private Thread writer;

    private RealmStore(RealmConfiguration configuration) {
        version = configuration.getSchemaVersion();
        schema = new RealmSchema(this, configuration.getModelClasses());
    }

    static RealmStore open(RealmConfiguration configuration) {
        RealmStore store;
        synchronized (STORES) {
            store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                STORES.put(configuration.getRealmFileName(), new RealmStore(configuration));
                return STORES.get(configuration.getRealmFileName());
            }
        }
        store.upgrade(configuration);
        return store;
    }

    /**
     * Only a version rise triggers anything here. Realm also detects a changed schema at an
     * unchanged version and throws RealmMigrationNeededException. Realm throws that same exception
     * where this stub throws IllegalStateException for a missing migration.
     */
    private synchronized void upgrade(RealmConfiguration configuration) {
        long oldVersion = version;
        long newVersion = configuration.getSchemaVersion();
        if (newVersion < oldVersion) {
            throw new IllegalArgumentException("Provided schema version " + newVersion + " is less than last set version " + oldVersion + ".");
        }
        if (newVersion == oldVersion) return;
        if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
            rows.clear();
            schema = new RealmSchema(this, configuration.getModelClasses());
        } else if (configuration.getMigration() == null) {
            throw new IllegalStateException("Migration is required due to the schema version change from " + oldVersion + " to " + newVersion + ", but no migration was given.");
        } else {
            inTransaction(() -> configuration.getMigration().migrate(new DynamicRealm(this), oldVersion, newVersion));
        }
        version = newVersion;
    }

    synchronized List<Object> rows(String className) {
        return rows.computeIfAbsent(className, k -> new ArrayList<>());
    }

    /**
     * A failure restores only which objects each class list holds: field values set on stored
     * objects and schema edits made by a migration stay, whereas Realm's cancelled transaction
     * undoes every change made in it.
     */
    synchronized void inTransaction(Runnable block) {
        if (writer == Thread.currentThread()) throw new IllegalStateException("The Realm is already in a write transaction.");
        Map<String, List<Object>> before = new HashMap<>();
        rows.forEach((k, v) -> before.put(k, new ArrayList<>(v)));
        writer = Thread.currentThread();
        try {
            block.run();
        } catch (RuntimeException | Error e) {
            rows.clear();
            rows.putAll(before);
            for (List<Object> list : rows.values()) {
                for (Object row : list) if (row instanceof RealmObject) ((RealmObject) row).store = this;
            }
            throw e;
        } finally {
            writer = null;
        }
    }

    void checkWrite() {
        if (writer != Thread.currentThread()) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    DynamicRealmObject view(Object row) {
        if (row instanceof DynamicRealmObject) return (DynamicRealmObject) row;
        return new DynamicRealmObject(this, row.getClass().getSimpleName(), (RealmObject) row, null);
    }

    synchronized <E extends RealmObject> E copyToStore(E object, boolean update) {
        checkWrite();
        return copy(object, update);
    }

    /** Stores a managed copy of the object graph; an object whose primary key is taken updates that object or fails. */
    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copy(E object, boolean update) {
        if (object.store == this) return object;
        Class<?> type = object.getClass();
        RealmObjectSchema objectSchema = schema.forClass(type);
        E managed = (E) newInstance(type);
        for (Field f : fields(type)) set(f, managed, managedValue(get(f, object), update));
        managed.store = this;
        if (objectSchema.primaryKey != null) {
            Object key = view(managed).get(objectSchema.primaryKey);
            Object existing = findByKey(objectSchema.className, objectSchema.primaryKey, key);
            if (existing != null) {
                if (!update) throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " .");
                for (Field f : fields(type)) set(f, existing, get(f, managed));
                return (E) existing;
            }
        }
        rows(objectSchema.className).add(managed);
        return managed;
    }

    private Object managedValue(Object value, boolean update) {
        if (value instanceof RealmObject) return copy((RealmObject) value, update);
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) list.add(managedValue(element, update));
            return list;
        }
        return value;
    }

    /** An unmanaged deep copy of a stored object graph. */
    @SuppressWarnings("unchecked")
    static <E> E detach(E object) {
        if (object instanceof RealmObject) {
            E copy = (E) newInstance(object.getClass());
            for (Field f : fields(object.getClass())) set(f, copy, detach(get(f, object)));
            return copy;
        }
        if (object instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) object) list.add(detach(element));
            return (E) list;
        }
        return object;
    }

    private Object findByKey(String className, String keyField, Object key) {
        for (Object row : rows(className)) {
            if (Objects.equals(view(row).get(keyField), key)) return row;
        }
        return null;
    }

    synchronized DynamicRealmObject createObject(String className, Object primaryKeyValue) {
        checkWrite();
        RealmObjectSchema objectSchema = schema.get(className);
        if (objectSchema == null) throw new IllegalArgumentException("Class does not exist in the Realm: " + className);
        if (objectSchema.primaryKey == null) throw new IllegalStateException(className + " does not have a primary key.");
        if (findByKey(className, objectSchema.primaryKey, primaryKeyValue) != null) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + primaryKeyValue + " .");
        }
        DynamicRealmObject created;
        if (objectSchema.javaClass != null) {
            RealmObject object = (RealmObject) newInstance(objectSchema.javaClass);
            object.store = this;
            created = view(object);
        } else {
            Map<String, Object> values = new LinkedHashMap<>();
            objectSchema.fields.forEach((name, initial) -> values.put(name, initial.get()));
            created = new DynamicRealmObject(this, className, null, values);
        }
        created.set(objectSchema.primaryKey, primaryKeyValue);
        rows(className).add(created.row());
        return created;
    }

    /**
     * The deleted object turns back into a readable unmanaged object, while Realm invalidates it
     * so that any later access throws IllegalStateException.
     */
    synchronized void delete(Object object) {
        checkWrite();
        Object row = object instanceof DynamicRealmObject ? ((DynamicRealmObject) object).row() : object;
        String className = row instanceof DynamicRealmObject ? ((DynamicRealmObject) row).className : row.getClass().getSimpleName();
        List<Object> list = rows(className);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == row) {
                list.remove(i);
                break;
            }
        }
        if (row instanceof RealmObject) ((RealmObject) row).store = null;
    }

    synchronized void deleteAll() {
        checkWrite();
        for (List<Object> list : rows.values()) {
            for (Object row : list) if (row instanceof RealmObject) ((RealmObject) row).store = null;
        }
        rows.clear();
    }

    static List<Field> fields(Class<?> type) {
        return FIELDS.computeIfAbsent(type, t -> {
            List<Field> list = new ArrayList<>();
            for (Class<?> c = t; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    int m = f.getModifiers();
                    if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) continue;
                    f.setAccessible(true);
                    list.add(f);
                }
            }
            return list;
        });
    }

    static Field field(Class<?> type, String name) {
        for (Field f : fields(type)) if (f.getName().equals(name)) return f;
        throw new IllegalArgumentException("Illegal Argument: Field not found: " + name);
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("A model class needs a no-argument constructor: " + type.getName(), e);
        }
    }
}
