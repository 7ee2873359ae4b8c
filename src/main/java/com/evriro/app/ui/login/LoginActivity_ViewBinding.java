/*
 * Butter Knife binding for LoginActivity. The constructor finds each required view in the source
 * view, assigns ten of them to the activity's fields, and wires nine clickable views to the
 * activity's click method through debouncing listeners. Each clickable view keeps a private
 * reference here so unbind can remove its listener. unbind runs once: it takes and clears target,
 * nulls every bound field, then detaches and drops each listener reference, and a later call
 * throws IllegalStateException.
 */
package com.evriro.app.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.SrcScrollFrameLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // Binds against the decor view, so ids anywhere in the activity's window are found.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // Looks the view up once, then casts it into the field and gives it the listener. The
        // description string is what findRequiredView reports if the id is missing from the
        // layout.
        target.tvRequestCode = Utils.castView(view = Utils.findRequiredView(source, R.id.tvRequestCode, "field 'tvRequestCode' and method 'click'"), R.id.tvRequestCode, "field 'tvRequestCode'", TextView.class);
        tvRequestCodeView = view;
        // DebouncingOnClickListener ignores clicks that come in quick succession, so a fast double
        // tap on the request-code view triggers one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
        // The field is ivClean but the id is clearText. The listener passes the tapped view to
        // click, so one method serves all nine clickable views.
        target.ivClean = Utils.castView(view = Utils.findRequiredView(source, R.id.clearText, "field 'ivClean' and method 'click'"), R.id.clearText, "field 'ivClean'", ImageView.class);
        ivCleanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edtCode, "field 'edtCode'", EditText.class);
        target.tvLogin = Utils.castView(view = Utils.findRequiredView(source, R.id.tvLogin, "field 'tvLogin' and method 'click'"), R.id.tvLogin, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        // These five views are found and type-checked but get no listener, so they only need their
        // fields nulled on unbind.
        target.ivSlogan = Utils.findRequiredViewAsType(source, R.id.ivSlogan, "field 'ivSlogan'", ImageView.class);
        target.tvBindPhone = Utils.findRequiredViewAsType(source, R.id.tvBindPhone, "field 'tvBindPhone'", TextView.class);
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
        target.groupThird = Utils.findRequiredViewAsType(source, R.id.thirdLogin, "field 'groupThird'", Group.class);
        target.srcScrollFrameLayout = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'srcScrollFrameLayout'", SrcScrollFrameLayout.class);
        // close, qq, sina, wechat, agree and tvPrivacy get click handlers but no field on the activity. These
        // private references are the only way unbind reaches them.
        view = Utils.findRequiredView(source, R.id.close, "method 'click'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq, "method 'click'");
        qqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.sina, "method 'click'");
        sinaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat, "method 'click'");
        wechatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agree, "method 'click'");
        agreeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrivacy, "method 'click'");
        tvPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying target to a local and nulling the field first makes a second unbind fail at once
        // with the exception instead of touching cleared views.
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRequestCode = null;
        target.edtPhone = null;
        target.ivClean = null;
        target.edtCode = null;
        target.tvLogin = null;
        target.ivSlogan = null;
        target.tvBindPhone = null;
        target.checkBox = null;
        target.groupThird = null;
        target.srcScrollFrameLayout = null;

        // Each listener is removed before its reference is dropped, so the views no longer hold
        // listeners that capture the activity.
        tvRequestCodeView.setOnClickListener(null);
        tvRequestCodeView = null;
        ivCleanView.setOnClickListener(null);
        ivCleanView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        qqView.setOnClickListener(null);
        qqView = null;
        sinaView.setOnClickListener(null);
        sinaView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
        agreeView.setOnClickListener(null);
        agreeView = null;
        tvPrivacyView.setOnClickListener(null);
        tvPrivacyView = null;
    }

    /**
     * One reference per clickable view, in the same order as the constructor wires them.
     */
    private View tvRequestCodeView;
    private View ivCleanView;
    private View tvLoginView;
    private View closeView;
    private View qqView;
    private View sinaView;
    private View wechatView;
    private View agreeView;
    private View tvPrivacyView;
}
