// Stand-in for the 2.x SectionEntity of the RecyclerView adapter library (com.chad.library), which
// no registry serves at 2.x. Only the members this app uses.
package com.chad.library.adapter.base.entity;

/**
 * An entry of a sectioned list: either a header with its title, or a row holding t.
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
