// Stand-in for the Realm database (io.realm): the type of the objects it stores.
package io.realm;

public interface RealmModel {
}
