/*
 * Describes one task row built through the constructor. Only complete can change later, through
 * setComplete, while name, resource id and description stay as given.
 */
package com.evriro.app.model.bean;

public class LocalEnergyTaskBean {
    private String taskName;
    private boolean complete;
    /**
     * An int resource identifier passed in at construction; this class never checks it.
     */
    private int resourceId;
    private String desc;

    public LocalEnergyTaskBean(String taskName, boolean complete, int resourceId, String desc) {
        this.taskName = taskName;
        this.complete = complete;
        this.resourceId = resourceId;
        this.desc = desc;
    }

    public String getTaskName() {
        return taskName;
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public int getResourceId() {
        return resourceId;
    }

    public String getDesc() {
        return desc;
    }
}
