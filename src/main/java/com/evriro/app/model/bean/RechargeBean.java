/*
 * Pairs an int num with a select flag. Both are set in the constructor and both can change later,
 * so a caller can toggle selection in place.
 */
package com.evriro.app.model.bean;

public class RechargeBean {
    private int num;
    private boolean select;

    public RechargeBean(int num, boolean select) {
        this.num = num;
        this.select = select;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
