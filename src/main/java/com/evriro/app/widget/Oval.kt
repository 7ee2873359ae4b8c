/*
 * Sets up three anti-aliased paints: a black 3px stroke paint, and two blue text paints at sizes
 * 60 and 45. onDraw takes a reference point from the view size plus a set of fixed integer sizes,
 * and each drawText method draws one fixed word at fixed coordinates onto the canvas passed in.
 */
package com.evriro.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View

class Oval(context: Context) : View(context) {
    val paint: Paint
    val paintText: Paint
    val paintTextSmall: Paint

    init {
        paint = Paint()
        //指定是否启用抗锯齿功能
        paint.isAntiAlias = true
        //指定画笔的类型，FILL:填充内部，STROKE：描边，FILL_OR_STROKE：同时填充内部和描边。
        paint.style = Paint.Style.STROKE
        //指定粗画笔或细画笔，等于0时，设置画笔宽度为1px
        paint.strokeWidth = 3.0f
        //设置颜色
        paint.color = Color.BLACK

        paintText = Paint()
        paintText.isAntiAlias = true
        paintText.color = Color.BLUE
        paintText.textSize = 60f

        paintTextSmall = Paint()
        paintTextSmall.isAntiAlias = true
        paintTextSmall.color = Color.BLUE
        paintTextSmall.textSize = 45f
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val widthPx = width
        // The x reference is the full width, the right edge of the view, not its centre.
        val cx: Float = widthPx.toFloat()
        // The division is on ints before the conversion, so a height of 803 gives 803 / 4 = 200,
        // not 200.75.
        val cy: Float = (height / 4).toFloat()
        val rx = 170
        val ry = 113

        val circle = 25
        val circleSmall = 36

        val half1 = 70
        val half2 = 10

        val small = 17

        val scaleA: () -> Unit = {}
    }

    //绘制文本 文字是从左下角开始。
    //text: 要绘制的文字
    //x: 文字绘制区域的起点x坐标。
    //y: 文字绘制区域的起点y坐标。
    //paint: 绘制使用的画笔。
    //这个地方x指定的是要绘制的文字的左边，y指定的是文字的baseline
    fun drawText(canvas: Canvas) {
        canvas.drawText("音乐", 60f, 81f, paintText)
    }

    /**
     * Uses the 45-size paint, as do drawText2 and drawText3; only drawText uses the 60-size paint.
     */
    fun drawText1(canvas: Canvas) {
        canvas.drawText("乐队", 120f, 150f, paintTextSmall)
    }

    fun drawText2(canvas: Canvas) {
        canvas.drawText("说出", 240f, 75f, paintTextSmall)
    }

    fun drawText3(canvas: Canvas) {
        canvas.drawText("民谣", 260f, 170f, paintTextSmall)
    }
}
