/*
 * Describes a named URL entry that may hold a list of further entries of the same type, so entries
 * can nest into a tree, plus a selection flag.
 */
package com.evriro.app.model.bean;

import java.util.List;

public class LiveQxd {
    String name;
    String url;
    /**
     * Null when built with the two-argument constructor; the three-argument one stores the given
     * list without copying.
     */
    List<LiveQxd> qxdList;
    /**
     * Starts false in every instance and changes only through setSelect; nothing here clears the
     * flag on other entries.
     */
    boolean select;

    /**
     * With constructors declared, Java adds no no-argument one, so every instance is created with
     * name and url arguments, which may be null.
     */
    public LiveQxd(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public LiveQxd(String name, String url, List<LiveQxd> qxdList) {
        this.name = name;
        this.url = url;
        this.qxdList = qxdList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<LiveQxd> getQxdList() {
        return qxdList;
    }

    public void setQxdList(List<LiveQxd> qxdList) {
        this.qxdList = qxdList;
    }
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
