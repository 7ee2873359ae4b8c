/*
 * Stores an id, a name and a number, all supplied at construction and changeable later through
 * setters.
 */
package com.evriro.app.model.bean;

public class CommunityDataCenterBean {
    private int id;
    private String name;
    private int number;

    /**
     * This is the only constructor, so every instance must be created with all three values; there
     * is no no-argument form.
     */
    public CommunityDataCenterBean(int id, String name, int number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
