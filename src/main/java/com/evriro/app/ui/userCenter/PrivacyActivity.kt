/*
 * Privacy settings screen: it sets up the toolbar for this activity and sends a tap on the
 * password row to the change-password screen.
 */
package com.evriro.app.ui.userCenter

import com.evriro.app.R
import com.evriro.app.base.SimpleActivity
import com.evriro.app.utils.JumpUtils
import com.evriro.app.utils.setOnClickListener

import kotlinx.android.synthetic.main.aty_privacy.*

class PrivacyActivity : SimpleActivity() {
    override fun getLayout(): Int {
        return R.layout.aty_privacy

    }

    override fun beforeSetContentView() {

    }

    override fun initEventAndData() {
        myToolBar.setUpActivity(this)

        // The handler receives the clicked view and matches only linPassword, so other views do
        // nothing.
        setOnClickListener(linPassword) {

            when (it) {
                linPassword -> {
                    JumpUtils.toChangePassword(mContext)
                }
            }

        }
    }
}
