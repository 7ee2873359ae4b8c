// Stand-in for the Realm database (io.realm): the served library needs its native engine, which
// does not load on this host. Objects live in memory for the life of the process, one store per
// database name; only the members the app calls.
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {
    private static final Map<String, Realm> databases = new HashMap<>();
    private static boolean initialized;

    /** Stored objects by class, in insertion order. */
    final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        initialized = true;
    }

    static void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Call `Realm.init(Context)` before creating a RealmConfiguration");
        }
    }

    public static synchronized Realm getInstance(RealmConfiguration configuration) {
        Realm realm = databases.get(configuration.getRealmFileName());
        if (realm == null) {
            realm = new Realm();
            databases.put(configuration.getRealmFileName(), realm);
        }
        return realm;
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (this) {
            transaction.execute(this);
        }
    }

    /** Stores the object, replacing the stored one with the same primary key. */
    public synchronized void insertOrUpdate(RealmModel object) {
        List<RealmModel> table = table(object.getClass());
        Field key = primaryKey(object.getClass());
        if (key != null) {
            Object id = RealmQuery.value(key, object);
            for (int i = 0; i < table.size(); i++) {
                if (id != null && id.equals(RealmQuery.value(key, table.get(i)))) {
                    table.set(i, attach(object));
                    return;
                }
            }
        }
        table.add(attach(object));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    synchronized List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    private RealmModel attach(RealmModel object) {
        if (object instanceof RealmObject) {
            ((RealmObject) object).realm = this;
        }
        return object;
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(io.realm.annotations.PrimaryKey.class)) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }
}
