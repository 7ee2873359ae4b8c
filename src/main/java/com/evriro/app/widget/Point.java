/*
 * Holds two float coordinates, set once in the constructor and only read afterwards.
 */
package com.evriro.app.widget;

/**
 * An x/y pair animated by PointEvaluator.
 */
public class Point {

    private float x;
    private float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
