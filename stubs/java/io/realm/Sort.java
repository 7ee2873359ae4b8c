// Stand-in for the Realm database (io.realm): sort order of query results.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
