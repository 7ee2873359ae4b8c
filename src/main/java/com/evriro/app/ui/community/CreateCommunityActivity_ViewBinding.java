/*
 * Connects CreateCommunityActivity to its layout. The constructor finds each view by id under a
 * root view, stores the views in the activity's fields, and gives the click targets listeners that
 * all forward to the activity's single onClick. unbind reverses this by nulling those fields and
 * detaching every listener. It may run once; a second call throws. The private view fields exist
 * so that unbind can reach every view carrying a listener, including those with no field in the
 * activity.
 */
package com.evriro.app.ui.community;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CreateCommunityActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private CreateCommunityActivity target;

    /**
     * Each holds a view given a click listener, kept so unbind can detach it.
     */
    private View view2131363078;
    private View view2131362383;
    private View view2131363112;
    private View view2131363144;
    private View view2131363035;
    private View view2131362355;
    private View view2131363077;
    private View view2131363204;

    public CreateCommunityActivity_ViewBinding(CreateCommunityActivity target) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's content are
        // found. This needs the content view already set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public CreateCommunityActivity_ViewBinding(final CreateCommunityActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired helpers throw when the id is absent or the view has the wrong type,
        // naming the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // Views that are both fields and click targets are looked up once, cast, remembered and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.ivImg, "field 'ivImg' and method 'onClick'");
        target.ivImg = Utils.castView(view, R.id.ivImg, "field 'ivImg'", ImageView.class);
        view2131362383 = view;
        // The debouncing listener ignores rapid repeat clicks, so one quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'edtName'", EditText.class);
        target.tvNameLen = Utils.findRequiredViewAsType(source, R.id.tvNameLen, "field 'tvNameLen'", TextView.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.textView63, "field 'tvTip'", TextView.class);
        target.edtTag = Utils.findRequiredViewAsType(source, R.id.edtTag, "field 'edtTag'", EditText.class);
        target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tagFlow, "field 'tagFlowLayout'", TagFlowLayout.class);
        target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
        target.edtInfo = Utils.findRequiredViewAsType(source, R.id.edtInfo, "field 'edtInfo'", EditText.class);
        target.tvInfoLen = Utils.findRequiredViewAsType(source, R.id.tvInfoLen, "field 'tvInfoLen'", TextView.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
        target.edtPhoneCode = Utils.findRequiredViewAsType(source, R.id.edtPhoneCode, "field 'edtPhoneCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvGetCode, "field 'tvGetCode' and method 'onClick'");
        target.tvGetCode = Utils.castView(view, R.id.tvGetCode, "field 'tvGetCode'", TextView.class);
        view2131363144 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCommit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tvCommit, "field 'tvCommit'", TextView.class);
        view2131363112 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCheck, "field 'ivCheck' and method 'onClick'");
        target.ivCheck = Utils.castView(view, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        view2131362355 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This target has no field in the activity; its numeric id matches the onClick case that
        // goes back.
        view = Utils.findRequiredView(source, 2131363035, "method 'onClick'");
        view2131363035 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Click-only targets are looked up, kept for unbind and wired to onClick, with no field in
        // the activity.
        view2131363078 = Utils.findRequiredView(source, R.id.tvAddTag, "method 'onClick'");
        view2131363078.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131363077 = Utils.findRequiredView(source, R.id.tvAddSchool, "method 'onClick'");
        view2131363077.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131363204 = Utils.findRequiredView(source, R.id.tvRule0, "method 'onClick'");
        view2131363204.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateCommunityActivity target = this.target;
        // A second call finds target null and throws, so unbind must be called exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.tvTitle = null;
        target.ivImg = null;
        target.edtName = null;
        target.tvNameLen = null;
        target.tvTip = null;
        target.edtTag = null;
        target.tagFlowLayout = null;
        target.tvSchool = null;
        target.edtInfo = null;
        target.tvInfoLen = null;
        target.edtPhone = null;
        target.edtPhoneCode = null;
        target.tvGetCode = null;
        target.tvCommit = null;
        target.ivCheck = null;

        // The anonymous listeners capture the activity, so detaching them stops the views from
        // keeping it reachable.
        view2131362383.setOnClickListener(null);
        view2131362383 = null;
        view2131363144.setOnClickListener(null);
        view2131363144 = null;
        view2131363112.setOnClickListener(null);
        view2131363112 = null;
        view2131362355.setOnClickListener(null);
        view2131362355 = null;
        view2131363035.setOnClickListener(null);
        view2131363035 = null;
        view2131363078.setOnClickListener(null);
        view2131363078 = null;
        view2131363077.setOnClickListener(null);
        view2131363077 = null;
        view2131363204.setOnClickListener(null);
        view2131363204 = null;
    }
}
