package com.evriro.app.base;

/**
 * What every screen offers its presenter; each contract's View extends it.
 */
public interface BaseView {

    void showMsg(String msg);
}
