/*
 * Popup whose onCreateContentView returns null and whose constructor sets no content view.
 */
package com.evriro.app.ui.pop;

import android.content.Context;
import android.view.View;

import razerdp.basepopup.BasePopupWindow;

public class UserAgreementPop extends BasePopupWindow {

    public UserAgreementPop(Context context) {
        super(context);
    }

    public View onCreateContentView() {
        return null;
    }
}
