/*
 * Generic holder of a typed list and a total count; both fields are private and have no accessors.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class EntityBean<T> {
    private List<T> entityList;
    private int totalCount;
}
