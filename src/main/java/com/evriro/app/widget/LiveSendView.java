/*
 * Builds a send button with an optional quantity selector from an inflated layout, and forwards
 * taps to a single listener. Two boolean flags, read from XML attributes or set later, drive
 * changeUi. One flag shows or hides the quantity row and swaps the button backgrounds, and the
 * other picks the arrow direction. The current quantity starts at 1, only accepts positive values,
 * and is passed to send() when the button is tapped. Tapping the quantity row asks the listener to
 * show a dialog.
 */
package com.evriro.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evriro.app.R;

public class LiveSendView extends LinearLayout {

    TextView tvSend;
    LinearLayout showNumber;
    ImageView ivArrow;
    TextView tvNum;
    /**
     * Starts at 1, and setNumber keeps it at 1 or above, so send() never receives zero or a
     * negative value.
     */
    int number = 1;
    /**
     * May be null, and both click handlers check it before calling.
     */
    onSendListener listener;

    boolean showNumberView;
    boolean showNumberViewOpen;

    public LiveSendView(Context context) {
        this(context, null);
    }


    public LiveSendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveSendView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LiveSendView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // Attributes are read before inflation, because changeUi, called at the end of the
        // constructor, needs both flags already set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LiveSendView, defStyleAttr, 0);

        // showNumberView and showNumberViewOpen both default to false.
        showNumberView = typedArray.getBoolean(R.styleable.LiveSendView_showNumberView, false);
        showNumberViewOpen = typedArray.getBoolean(R.styleable.LiveSendView_showNumberViewOpen, false);

        // Releases the TypedArray once both values are copied into fields.
        typedArray.recycle();
        // init must run before changeUi, because changeUi writes to views that init looks up.
        init();
        changeUi();

    }

    private void init() {
        // Inflates straight into this LinearLayout, so the lookups below search the new children.
        View view = View.inflate(getContext(), R.layout.view_gift_send, this);
        tvSend = view.findViewById(R.id.send);
        showNumber = view.findViewById(R.id.showNum);
        ivArrow = view.findViewById(R.id.ivArrow);
        tvNum = view.findViewById(R.id.tvNum);

        // Tapping the quantity row only asks the listener to open a dialog; the number itself
        // changes only through setNumber.
        showNumber.setOnClickListener((v) -> {
            if (listener != null) {
                listener.showDialog();
            }
        });

        tvSend.setOnClickListener((v) -> {
            if (listener != null) {
                // Sends the value held at tap time.
                listener.send(number);
            }
        });
    }


    /**
     * Called on construction and whenever a flag actually changes. When the row is visible the
     * button takes the half-width shape; otherwise the full shape is used. It never writes tvNum.
     */
    private void changeUi() {
        Context context = getContext();

        if (showNumberView) {
            showNumber.setVisibility(View.VISIBLE);
            showNumber.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_live_send_number));
            tvSend.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_live_send_btn_half));
        } else {
            showNumber.setVisibility(View.GONE);
            tvSend.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_live_send_btn));
        }
        //箭头向上还是向下
        if (showNumberViewOpen) {
            ivArrow.setImageResource(R.drawable.live_arrow_down);
        } else {
            ivArrow.setImageResource(R.drawable.live_arrow_up);
        }

    }




    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        // Zero or negative input is ignored, leaving both the field and the label unchanged.
        if(number <= 0){
            return;
        }
        this.number = number;
        // The label is written only while the row is visible. A number set while it is hidden is
        // kept in the field, but tvNum shows the earlier text.
        if (showNumber.getVisibility() == View.VISIBLE) {
            tvNum.setText(number + "");
        }
    }

    public boolean isShowNumberView() {
        return showNumberView;
    }

    public void setShowNumberView(boolean showNumberView) {
        // Skips changeUi when the value is unchanged, avoiding reloading the drawables.
        if (this.showNumberView != showNumberView) {
            this.showNumberView = showNumberView;
            changeUi();
        }
    }

    public boolean isShowNumberViewOpen() {
        return showNumberViewOpen;
    }

    public void setShowNumberViewOpen(boolean showNumberViewOpen) {
        if (this.showNumberViewOpen != showNumberViewOpen) {
            this.showNumberViewOpen = showNumberViewOpen;
            changeUi();
        }

    }


    public void setListener(onSendListener listener) {
        this.listener = listener;
    }


    /**
     * showDialog reports a tap on the quantity row, and send reports a tap on the button together
     * with the current number.
     */
    public interface onSendListener {
        void showDialog();

        void send(int number);
    }


}
