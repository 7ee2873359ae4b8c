/*
 * Hosts the 达人 screen: one SecondaryClassifyFragment in school display mode for a category id read
 * from the launching intent, a search icon in the toolbar, and a floating button that starts a
 * video upload. All three clickable views report to onClick. Its upload branch first requires a
 * login and then a stored is_student flag, and it reads the injected sharedPreferencesUtil only at
 * that point. When the flag is false it shows a dialog that leads to student authentication.
 */
package com.evriro.app.ui.school;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.presenter.school.TalentPresenter;
import com.evriro.app.ui.classify.SecondaryClassifyFragment;
import com.evriro.app.utils.JumpUtils;
import com.evriro.app.utils.SharedPreferencesUtil;
import com.evriro.app.widget.CustomDialog;

import javax.inject.Inject;

public class TalentActivity extends BaseActivity<TalentPresenter> {
    @Inject
    SharedPreferencesUtil sharedPreferencesUtil;
    @BindView(R.id.toolMore)
    ImageView toolRightIv;
    @BindView(R.id.toolTitle)
    TextView toolTitle;
    /**
     * Category id handed to the fragment; initEventAndData replaces the initial 23 with the
     * intent's "id" extra, or 0 when that extra is absent.
     */
    int id=23;
    boolean withAuth;

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_talent;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        id=getIntent().getIntExtra("id",0);
        withAuth=getIntent().getBooleanExtra("withAuth",false);
        toolTitle.setText("达人");
        toolRightIv.setImageResource(R.drawable.search);
        toolRightIv.setVisibility(View.VISIBLE);

        FragmentManager fragmentManager=getSupportFragmentManager();
        // The fragment is added only while the container is empty, so a recreated activity whose
        // fragment manager has restored the fragment does not get a second copy stacked on top.
        if (fragmentManager.findFragmentById(R.id.frameContainer)==null){
            FragmentTransaction transaction=fragmentManager.beginTransaction();
            transaction.add(R.id.frameContainer,SecondaryClassifyFragment.newInstance(id,"",SecondaryClassifyFragment.showTypeSchool));
            transaction.commit();
        }
    }

    @OnClick({2131363035,R.id.toolMore,R.id.floatingButton})
    public void onClick(View v){
        switch (v.getId()){
            // back button in the title bar
            case 2131363035:
                onBackPressedSupport();
                break;
            case R.id.toolMore:
                JumpUtils.toSearch(mContext);
                break;
            case R.id.floatingButton:
                // Login is checked before the is_student flag, so a logged-out user never reaches
                // the authentication dialog; a false result just ends the click.
                if (!JumpUtils.checkLogin(mContext)){
                    return;
                }
                if (!sharedPreferencesUtil.getBoolean("is_student")){
                    showBlackTips();
                    return;
                }
                JumpUtils.upVideoNew(mContext);
                break;
        }
    }

    /**
     * Shows a centred dialog at 70 percent width built from the authentication tips layout. Only
     * cancel and sure are registered as click ids; both dismiss it, and sure then opens student
     * authentication with false.
     */
    private void showBlackTips(){
        View blackTipsView=View.inflate(mContext,R.layout.dialog_authentication_tips,null);
        CustomDialog customDialog=new CustomDialog(mContext,blackTipsView);
        customDialog.setWidthPercent(70);
        customDialog.addClickIds(new int[]{R.id.cancel,R.id.sure});
        customDialog.setGravity(Gravity.CENTER);
        customDialog.addOnMenuItemClickListener((menuDialog, menuView) -> {
            switch (menuView.getId()){
                case R.id.cancel:
                    customDialog.dismiss();
                    break;
                case R.id.sure:
                    customDialog.dismiss();
                    JumpUtils.toStudentAuthentication(mContext,false);
                    break;
            }
        });
        customDialog.show();
    }
}
