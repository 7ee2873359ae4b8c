/*
 * Shows the string passed in the launching intent's "text" extra in a bound text view, and goes
 * back when the bound control is clicked.
 */
package com.evriro.app.ui.community;

import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.base.SimpleActivity;

public class TextActivity extends SimpleActivity {
    @BindView(R.id.tvText)
    TextView tvText;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_text;
    }

    @Override
    protected void initEventAndData() {
        // A missing extra yields null, which the text view shows as empty text.
        String text = getIntent().getStringExtra("text");
        tvText.setText(text);
    }

    @OnClick(2131363035)
    public void onClick() {
        onBackPressedSupport();
    }
}
