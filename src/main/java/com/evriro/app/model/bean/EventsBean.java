/*
 * Pairs a name with a boolean select flag that starts false and changes only through setSelect;
 * the class never toggles it itself.
 */
package com.evriro.app.model.bean;

public class EventsBean {
    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
