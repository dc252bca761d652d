// Stands in for Realm's io.realm.RealmObjectSchema (Realm's native core cannot run on the JVM): one
// class's field names and primary key in an in-memory store; a migration edits them through it.
package io.realm;

import io.realm.annotations.PrimaryKey;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

/**
 * Holds one class's field list and primary key for migrations; Realm rejects field types it cannot
 * store and keeps the target class of each link and list, but this stub accepts any type and
 * records neither.
 */
public class RealmObjectSchema {
    private final RealmStore store;
    final String className;
    final Class<?> javaClass;
    /** Field name to the value a newly created object of a migration-made class starts with. */
    final Map<String, Supplier<Object>> fields = new LinkedHashMap<>();
    String primaryKey;

    RealmObjectSchema(RealmStore store, String className, Class<?> javaClass) {
        this.store = store;
        this.className = className;
        this.javaClass = javaClass;
        if (javaClass != null) {
            for (Field f : RealmStore.fields(javaClass)) {
                fields.put(f.getName(), () -> null);
                if (f.isAnnotationPresent(PrimaryKey.class)) primaryKey = f.getName();
            }
        }
    }

    /**
     * INDEXED is ignored here, while Realm adds a search index for such a field.
     */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        List<FieldAttribute> attrs = Arrays.asList(attributes);
        Object initial = fieldType.isPrimitive() || attrs.contains(FieldAttribute.REQUIRED) ? defaultValue(fieldType) : null;
        addColumn(fieldName, () -> initial);
        if (attrs.contains(FieldAttribute.PRIMARY_KEY)) addPrimaryKey(fieldName);
        return this;
    }

    /**
     * objectSchema is ignored here; Realm stores it as the target class of the link.
     */
    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        addColumn(fieldName, () -> null);
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        addColumn(fieldName, RealmList::new);
        return this;
    }

    /**
     * primitiveType is ignored here, while Realm makes it the element type of the list.
     */
    public RealmObjectSchema addRealmListField(String fieldName, Class<?> primitiveType) {
        addColumn(fieldName, RealmList::new);
        return this;
    }

    /** Objects of a model class keep their Java fields; objects of a migration-made class get the column. */
    private void addColumn(String fieldName, Supplier<Object> initial) {
        synchronized (store) {
            if (fields.containsKey(fieldName)) throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
            fields.put(fieldName, initial);
            for (Object row : store.rows(className)) {
                if (row instanceof DynamicRealmObject) ((DynamicRealmObject) row).values.put(fieldName, initial.get());
            }
        }
    }

    public RealmObjectSchema removeField(String fieldName) {
        synchronized (store) {
            if (fields.remove(fieldName) == null) throw new IllegalStateException(fieldName + " does not exist.");
            if (fieldName.equals(primaryKey)) primaryKey = null;
            for (Object row : store.rows(className)) {
                if (row instanceof DynamicRealmObject) ((DynamicRealmObject) row).values.remove(fieldName);
            }
        }
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        synchronized (store) {
            if (!fields.containsKey(fieldName)) throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
            if (primaryKey != null) throw new IllegalStateException("Field '" + primaryKey + "' has been already defined as primary key.");
            Set<Object> seen = new HashSet<>();
            for (Object row : store.rows(className)) {
                Object key = store.view(row).get(fieldName);
                if (!seen.add(key)) throw new IllegalArgumentException("Field '" + fieldName + "' contains duplicate value " + key + " and cannot be a primary key.");
            }
            primaryKey = fieldName;
        }
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) throw new IllegalStateException(className + " doesn't have a primary key.");
        primaryKey = null;
        return this;
    }

    public RealmObjectSchema transform(Function function) {
        List<Object> rows;
        synchronized (store) {
            rows = new ArrayList<>(store.rows(className));
        }
        for (Object row : rows) function.apply(store.view(row));
        return this;
    }

    public Set<String> getFieldNames() {
        return new LinkedHashSet<>(fields.keySet());
    }

    /** Realm's value for a required field that existing objects gain. */
    private static Object defaultValue(Class<?> type) {
        if (type == Boolean.class || type == boolean.class) return false;
        if (type == Integer.class || type == int.class) return 0;
        if (type == Long.class || type == long.class) return 0L;
        if (type == Double.class || type == double.class) return 0d;
        if (type == Float.class || type == float.class) return 0f;
        if (type == String.class) return "";
        if (type == Date.class) return new Date(0);
        return null;
    }

    public interface Function {
        void apply(DynamicRealmObject obj);
    }
}
