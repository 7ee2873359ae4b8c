/*
 * Holds a menu entry built from an image resource id, a name and an id. msgCount starts at zero
 * and is the only field changed later.
 */
package com.evriro.app.model.bean;

public class MineV4Function {
    private int imgResId;
    private String name;
    private int id;
    private int msgCount;

    public MineV4Function(int imgResId, String name, int id) {
        this.imgResId = imgResId;
        this.name = name;
        this.id = id;
    }

    public int getImgResId() {
        return imgResId;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }
}
