// Stand-in for the verification-code input library's action interface (com.jkb.vcedittext.VerificationAction); not the library itself.
package com.jkb.vcedittext;

/**
 * What a verification-code input offers: a listener told of each change and of completion.
 */
public interface VerificationAction {

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {

        /** The text changed, as in TextWatcher.onTextChanged. */
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /** All the code's characters have been typed. */
        void onInputCompleted(CharSequence s);
    }
}
