// Stand-in for the share SDK's mini-program content (com.umeng.socialize.media.UMMin); not the library itself.
package com.umeng.socialize.media;

/**
 * A mini-program card: the fallback web page URL, the mini program's id (user name), the page path
 * inside it, and a title, description and thumbnail. The getters also let Kotlin use property syntax.
 */
public class UMMin {
    private final String url;
    private String userName;
    private String path;
    private String title;
    private String description;
    private UMImage thumb;

    public UMMin(String url) {
        this.url = url;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public UMImage getThumbImage() {
        return thumb;
    }

    @Override
    public String toString() {
        return "UMMin{url=" + url + ", path=" + path + ", title=" + title + "}";
    }
}
