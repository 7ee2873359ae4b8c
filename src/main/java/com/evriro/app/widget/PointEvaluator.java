/*
 * Interpolates between two Point values linearly for property animations, creating a new Point for
 * each frame.
 */
package com.evriro.app.widget;

import android.animation.TypeEvaluator;

public class PointEvaluator implements TypeEvaluator {

    //重写属性更新的逻辑
    //fraction 0f -1f 已经运动时间的百分比
    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        Point startPoint = (Point) startValue;
        Point endPoint = (Point) endValue;
        // For example, from (0,0) to (100,50) at fraction 0.5, x becomes 0 + 0.5 × 100 = 50 and y
        // becomes 25.
        float x = startPoint.getX() + fraction * (endPoint.getX() - startPoint.getX());
        float y = startPoint.getY() + fraction * (endPoint.getY() - startPoint.getY());
        Point point = new Point(x, y);
        return point;
    }
}
