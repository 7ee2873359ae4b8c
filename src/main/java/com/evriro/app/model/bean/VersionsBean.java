/*
 * Describes an update check result: whether an update is needed, whether it is forced, and the new
 * version's number, description and download link, all read-only.
 */
package com.evriro.app.model.bean;

public class VersionsBean {
    private boolean needUpdate;
    private boolean forceUpdate;
    private String versionNumber;
    private String updateDesc;
    private String updateUrl;

    public boolean isNeedUpdate() {
        return needUpdate;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getVersionNumber() {
        return versionNumber;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }
}
