package com.evriro.app.model.bean;

import com.ctetin.expandabletextviewlibrary.app.LinkType;

/**
 * A clickable range [start, end) of a text: its link type, the text shown there and the value
 * the click is about (a user or video id as text).
 */
public class FormatBean {
    private int start;
    private int end;
    private LinkType linkType;
    private String content;
    private String customString;

    public FormatBean(int start, int end, LinkType linkType, String content, String customString) {
        this.start = start;
        this.end = end;
        this.linkType = linkType;
        this.content = content;
        this.customString = customString;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public LinkType getLinkType() {
        return linkType;
    }

    public void setLinkType(LinkType linkType) {
        this.linkType = linkType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCustomString() {
        return customString;
    }

    public void setCustomString(String customString) {
        this.customString = customString;
    }
}
