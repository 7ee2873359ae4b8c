// Stand-in for the Realm database (io.realm): the base class of stored objects.
package io.realm;

public abstract class RealmObject implements RealmModel {
    transient Realm realm;

    /** Removes this stored object from its database. */
    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("This object is not stored in a Realm.");
        }
        synchronized (realm) {
            realm.table(getClass()).remove(this);
        }
        realm = null;
    }
}
