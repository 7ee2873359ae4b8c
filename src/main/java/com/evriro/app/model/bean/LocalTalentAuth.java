/*
 * Pairs a task name with a completion flag; both are set once in the constructor and have no
 * setters.
 */
package com.evriro.app.model.bean;

public class LocalTalentAuth {
    private String taskName;
    private boolean complete;

    public LocalTalentAuth(String taskName, boolean complete) {
        this.taskName = taskName;
        this.complete = complete;
    }

    public String getTaskName() {
        return taskName;
    }

    public boolean isComplete() {
        return complete;
    }
}
