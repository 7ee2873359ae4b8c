// Stand-in for the share SDK's web-link content (com.umeng.socialize.media.UMWeb); not the library itself.
package com.umeng.socialize.media;

/**
 * A web link card: the URL with a title, a description and a thumbnail.
 */
public class UMWeb {
    private final String url;
    private String title;
    private String description;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    @Override
    public String toString() {
        return "UMWeb{url=" + url + ", title=" + title + "}";
    }
}
