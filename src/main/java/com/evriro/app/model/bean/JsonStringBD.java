/*
 * Persists one JSON string in Realm under a unique int id; only the text can be read back, as id
 * has no getter.
 */
package com.evriro.app.model.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class JsonStringBD extends RealmObject {

    @PrimaryKey
    int id;
    String jsonSting;

    public JsonStringBD() {
    }

    public JsonStringBD(int id, String jsonSting) {
        this.id = id;
        this.jsonSting = jsonSting;
    }

    public String getJsonSting() {
        return jsonSting;
    }
}
