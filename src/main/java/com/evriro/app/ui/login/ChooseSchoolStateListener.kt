/*
 * Applies a state choice to ChooseSchoolActivity from outside it: it stores the label as grade,
 * shows it in tvState and rechecks the Next button.
 */
package com.evriro.app.ui.login

import android.widget.TextView
import com.evriro.app.R
import com.evriro.app.model.bean.SchoolBean
import com.evriro.app.ui.pop.AreaSchoolPop

class ChooseSchoolStateListener(private val activity: ChooseSchoolActivity) : AreaSchoolPop.SelectListener {
    override fun onSelect(result: SchoolBean) {
        activity.grade = result.areaName
        activity.findViewById<TextView>(R.id.tvState).text = result.areaName
        activity.checkState()
    }

}
