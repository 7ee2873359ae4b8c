/*
 * Wraps a list of draw records. Each DrawInfo holds two long times, a state code, counts and
 * prices, a list of code strings and a selection flag. Only DrawInfo is Serializable; the wrapper
 * is not.
 */
package com.evriro.app.model.bean;

import java.io.Serializable;
import java.util.List;

public class DrawTest {
    /**
     * Package-private, so same-package code can read or replace the list without going through
     * setData.
     */
    List<DrawInfo> data;

    public List<DrawInfo> getData() {
        return data;
    }

    public void setData(List<DrawInfo> data) {
        this.data = data;
    }

    /**
     * Java serialization also serializes drawCodes, so the List placed there must itself be
     * serializable at runtime. No serialVersionUID is declared, so the default one is computed
     * from the class's structure, and changing its fields stops older serialized forms from being
     * read.
     */
    public static class DrawInfo implements Serializable {
        /**
         * Both times are longs with no unit or conversion applied here; they are stored and
         * returned unchanged.
         */
        long drawTime;
        long startTime;
        /**
         * Plain int code; nothing here limits which values are allowed.
         */
        int state;
        int drawNum;
        String title;
        int price;
        int drawPrice;
        /**
         * Null until set; the getter returns the stored list itself, not a copy.
         */
        List<String> drawCodes;
        /**
         * Defaults to false and is changed only through setSelect.
         */
        boolean select;

        public long getDrawTime() {
            return drawTime;
        }

        public void setDrawTime(long drawTime) {
            this.drawTime = drawTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getDrawNum() {
            return drawNum;
        }

        public void setDrawNum(int drawNum) {
            this.drawNum = drawNum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getDrawPrice() {
            return drawPrice;
        }

        public void setDrawPrice(int drawPrice) {
            this.drawPrice = drawPrice;
        }

        public List<String> getDrawCodes() {
            return drawCodes;
        }

        public void setDrawCodes(List<String> drawCodes) {
            this.drawCodes = drawCodes;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
