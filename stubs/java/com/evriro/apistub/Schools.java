// Stand-in for the app's REST API (its backend cannot be reached here): the cities, their schools
// and the grades a user picks from.
package com.evriro.apistub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Cities are rows of "areas" {id, areaName}, schools rows of "schools" {id, areaId, schoolName},
 * grades rows of "grades" {id, name}; all are answered as the app's SchoolBean or strings.
 */
public class Schools {
    private final Store store;

    public Schools(Store store) {
        this.store = store;
    }

    public void register(Router router) {
        router.get("/api/v2/area/list", this::cities);
        router.get("/api/v2/area/school/list/{areaId}", this::schools);
        router.get("/api/v2/users/grade/list", this::grades);
    }

    private Reply cities(Call call) {
        JsonArray cities = new JsonArray();
        for (JsonObject area : store.all("areas")) {
            JsonObject city = new JsonObject();
            city.addProperty("areaId", Store.num(area, "id"));
            city.addProperty("areaName", Store.str(area, "areaName"));
            cities.add(city);
        }
        return Reply.ok(cities);
    }

    private Reply schools(Call call) {
        int areaId = call.intParam("areaId");
        return Reply.ok(Store.array(store.where("schools", row -> Store.num(row, "areaId") == areaId)));
    }

    private Reply grades(Call call) {
        JsonArray grades = new JsonArray();
        for (JsonObject grade : store.all("grades")) {
            grades.add(Store.str(grade, "name"));
        }
        return Reply.ok(grades);
    }
}
