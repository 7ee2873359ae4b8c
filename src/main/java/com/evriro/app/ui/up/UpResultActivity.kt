/*
 * Result screen that shows a fixed layout and binds its toolbar to this activity, with no other
 * logic.
 */
package com.evriro.app.ui.up

import com.evriro.app.R
import com.evriro.app.base.SimpleActivity
import com.evriro.app.widget.MyToolBar

class UpResultActivity : SimpleActivity() {
    lateinit var mToolbar: MyToolBar
    override fun beforeSetContentView() {

    }

    override fun getLayout(): Int {
        return R.layout.aty_up_result
    }
    override fun initEventAndData() {
        mToolbar = findViewById(R.id.myToolBar2)
        mToolbar.setUpActivity(this)
    }

}
