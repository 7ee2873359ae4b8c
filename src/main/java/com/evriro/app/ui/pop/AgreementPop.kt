/*
 * Shows the agreement popup. Construction inflates and sets the layout, and onViewCreated then
 * binds the three text views, turns two markers in the tips text into links, and wires the two
 * buttons. Tapping agree or cancel reports true or false to selectListener, which the caller
 * assigns. No dismiss call is made in this class.
 */
package com.evriro.app.ui.pop

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.ctetin.expandabletextviewlibrary.CustomLinkMovementMethod
import com.evriro.app.R
import com.evriro.app.cons.Constants
import com.evriro.app.utils.JumpUtils
import com.evriro.app.utils.setOnClickListener

import razerdp.basepopup.BasePopupWindow

class AgreementPop(context: Context) : BasePopupWindow(context) {
    /**
     * Stays null until a caller assigns it, and a button tap with no listener is dropped by the
     * safe call.
     */
    var selectListener: SelectListener? = null
    fun onCreateContentView(): View = createPopupById(R.layout.dialog_agreement)
    init { setContentView(onCreateContentView()) }
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        tips = findViewById(R.id.tvTips)
        tvAgree = findViewById(R.id.tvAgree)
        tvCancel = findViewById(R.id.tvCancel)
        setSpan(tips)
        val views = arrayOf(tvAgree, tvCancel)
        // The clicked view is matched against the two bound fields, so the same handler serves
        // both buttons.
        setOnClickListener(*views) {
            when (it) {
                tvAgree -> selectListener?.onSelect(true)
                tvCancel -> selectListener?.onSelect(false)
            }
        }
    }

    /**
     * Makes each bracketed marker in the useAgreement string tappable and accent-coloured. 6 is
     * the length of each marker including its brackets, so a marker found at index 10 covers 10 to
     * 16. If a marker is missing, indexOf returns -1 and setSpan throws.
     */
    private fun setSpan(textView: TextView) {
        val string = context.resources.getString(R.string.useAgreement)
        val spanStr = SpannableString(string)
        val span1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtils.toWebView(context, Constants.agreement)
            }
        }
        val span2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                JumpUtils.toWebView(context, Constants.privacyAgreement)
            }
        }
        // Without a link movement method, the ClickableSpans would not receive taps.
        textView.movementMethod = CustomLinkMovementMethod.getInstance()
        val color1 = ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.colorAccent))
        val color2 = ForegroundColorSpan(ContextCompat.getColor(this.context, R.color.colorAccent))
        val index1 = string.indexOf("《用户协议》")
        spanStr.setSpan(span1, index1, index1 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(color1, index1, index1 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        val index2 = string.indexOf("《隐私政策》")
        spanStr.setSpan(span2, index2, index2 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanStr.setSpan(color2, index2, index2 + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spanStr
    }

    /**
     * These are lateinit without initializers, so the values assigned in onViewCreated during the
     * init block are not overwritten afterwards.
     */
    lateinit var tips: TextView
    lateinit var tvAgree: TextView
    lateinit var tvCancel: TextView

    interface SelectListener {
        fun onSelect(agree: Boolean)
    }


}
