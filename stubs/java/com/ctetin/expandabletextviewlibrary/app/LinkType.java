// Stand-in for the expandable text view library's link kinds (com.ctetin.expandabletextviewlibrary.app.LinkType);
// not the library itself.
package com.ctetin.expandabletextviewlibrary.app;

/**
 * What a clickable range in an ExpandableTextView points at.
 */
public enum LinkType {
    /** A web address; the reported content is the URL. */
    LINK_TYPE,
    /** A mentioned user; the reported self content is the user id. */
    SELF_USER,
    /** A referenced video; the reported self content is the video id. */
    SELF_VIDEO
}
