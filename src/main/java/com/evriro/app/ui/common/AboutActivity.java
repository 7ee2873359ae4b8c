/*
 * Shows a static about screen: a toolbar whose left area closes the screen, and a text view filled
 * with a fixed string.
 */
package com.evriro.app.ui.common;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.base.SimpleActivity;
import com.evriro.app.utils.CommToolBar;

public class AboutActivity extends SimpleActivity {

    @BindView(R.id.textView9)
    TextView textView;
    CommToolBar commToolBar;

    /**
     * Left empty because nothing needs to be set up before the layout is inflated.
     */
    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected void initEventAndData() {
        Log.e("----", getIntent().getIntExtra("commentId", 0) + "");
        commToolBar = new CommToolBar(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar listener receives every toolbar click; only the left area's id
                // triggers back navigation, and other ids are ignored.
                if (v.getId() == R.id.toolbar_left_ll) {
                    onBackPressedSupport();
                }
            }
        });
        commToolBar.getTitleTV().setText("关于我们");
        textView.setText("放克v3.1.0");
    }

    @Override
    protected int getLayout() {
        return R.layout.aty_about;
    }
}
