// Stand-in for the Realm database (io.realm): a query over one class's stored objects.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    private String equalField;
    private Object equalValue;
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        // A second equalTo replaces the first here, whereas Realm joins chained conditions with
        // AND.
        equalField = fieldName;
        equalValue = value;
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> findAll() {
        // This is a snapshot taken now, unlike Realm's RealmResults, which stay live and follow
        // later changes.
        List<E> found = new ArrayList<>();
        synchronized (realm) {
            for (RealmModel object : realm.table(clazz)) {
                // A null equalTo value throws here, where Realm matches objects whose field is
                // null.
                if (equalField == null || equalValue.equals(value(field(clazz, equalField), object))) {
                    found.add((E) object);
                }
            }
        }
        if (sortField != null) {
            Field field = field(clazz, sortField);
            Collections.sort(found, (a, b) -> {
                int order = ((Comparable) value(field, a)).compareTo(value(field, b));
                return sortOrder == Sort.DESCENDING ? -order : order;
            });
        }
        return new RealmResults<>(found);
    }

    static Field field(Class<?> clazz, String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + clazz.getName());
    }

    static Object value(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
