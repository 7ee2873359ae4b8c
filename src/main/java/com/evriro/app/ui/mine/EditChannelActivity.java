/*
 * A form that creates or edits a channel entry with a name, a description and a public/private
 * toggle. The "id" extra picks the mode: 0 calls insertData and any other value calls upDate. The
 * "data" extra fills the form. When the presenter calls showData, the entry is returned to the
 * caller under resultCode and the activity finishes; close finishes without a result.
 */
package com.evriro.app.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.mine.EditChannelContract;
import com.evriro.app.model.bean.Channel;
import com.evriro.app.presenter.mine.EditChannelPresenter;
import com.evriro.app.utils.CommToolBar;

public class EditChannelActivity extends BaseActivity<EditChannelPresenter> implements EditChannelContract.View {
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.edtDesc)
    EditText edtDesc;
    @BindView(R.id.switchBox)
    ImageView switchBox;

    CommToolBar commToolBar;

    /**
     * CollectionActivity compares the returned result code with this value before reading the
     * "data" extra.
     */
    public static int resultCode = 666;

    Channel.PageDataBean data;

    @Override
    protected int getLayout() {
        return R.layout.aty_edit_channel;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void beforeSetContentView() {
        data = (Channel.PageDataBean) getIntent().getSerializableExtra("data");
        // The default is the field's current value, 0, so a missing "id" extra leaves the screen
        // in create mode.
        id = getIntent().getIntExtra("id", id);

    }

    int id;

    @Override
    protected void initEventAndData() {
        commToolBar = new CommToolBar(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                switch (view.getId()) {
                    case R.id.toolbar_left_ll:
                        onBackPressedSupport();
                        break;
                    case R.id.toolbar_right2_ll:

                        String name = edtName.getText().toString().trim();
                        String desc = edtDesc.getText().toString().trim();

                        // Both fields are trimmed first, so input that is only whitespace counts
                        // as empty and stops the presenter call.
                        if (TextUtils.isEmpty(name)) {
                            showMsg("请填写名称");
                            return;
                        }
                        if (TextUtils.isEmpty(desc)) {
                            showMsg("请填写简介");
                            return;
                        }

                        // For example, a launch from CollectionActivity's add button carries no
                        // id, which leads to insertData.
                        if (id == 0) {
                            mPresenter.insertData(name, desc, publicity);
                        } else {
                            mPresenter.upDate(id, name, desc, publicity);
                        }
                        break;

                }
            }
        });

        commToolBar.getRight2LL().setVisibility(View.VISIBLE);
        commToolBar.getRightTV().setText("完成");
        commToolBar.getRightTV().setTextColor(ContextCompat.getColor(mContext, R.color.noticeNormal));


        // The edit title appears only when data is present and id is non-zero. Any other
        // combination shows the create title.
        if (data != null && id != 0)
            commToolBar.getTitleTV().setText("编辑信息");
        else
            commToolBar.getTitleTV().setText("创建");


        if (data != null) {

            // Copying publicity from the entry keeps the toggle icon and the value later sent to
            // the presenter in step.
            publicity = data.isPublicity();
            switchBox.setImageResource(publicity ? R.drawable.channel_open : R.drawable.channel_close);
            edtName.setText(data.getChannelName());
            edtDesc.setText(data.getChannelDescription());

        }
    }

    /**
     * Defaults to public when no entry is passed in.
     */
    boolean publicity = true;

    @OnClick({R.id.switchBox})
    public void onClick() {
        // Each tap on switchBox flips the flag, and the icon is redrawn from the new value.
        publicity = !publicity;

        switchBox.setImageResource(publicity ? R.drawable.channel_open : R.drawable.channel_close);
    }

    @Override
    public void showData(Channel.PageDataBean pageDataBean) {
        Intent intent = new Intent();
        // The caller reads the entry back from the "data" extra.
        intent.putExtra("data", pageDataBean);
        setResult(resultCode, intent);
        finish();
    }

    @Override
    public void close() {
        finish();
    }

    @Override
    public void onUpDate() {

    }
}
