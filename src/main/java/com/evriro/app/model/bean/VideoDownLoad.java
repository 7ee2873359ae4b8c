/*
 * Carries one read-only download URL string, null until filled.
 */
package com.evriro.app.model.bean;

public class VideoDownLoad {
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
