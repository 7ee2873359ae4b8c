/*
 * Lets the user pick a school or declare they are not a student, then submits the choice through
 * the presenter. Tapping tvSchool opens an UpZone selection dialog whose callback stores the
 * chosen ids and enables btnSure. btnSure submits those ids, while btnNotStudent submits -1 for
 * both. The presenter answers through saveSuccess, which either closes the screen or opens
 * InterestActivity, depending on the UserDataBean passed in the intent.
 */
package com.evriro.app.ui.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.mine.SchoolContract;
import com.evriro.app.model.bean.UserDataBean;
import com.evriro.app.presenter.mine.SchoolPresenter;
import com.evriro.app.ui.up.UpZone;

public class SchoolActivity extends BaseActivity<SchoolPresenter> implements SchoolContract.View{
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.btnSure)
    TextView btnSure;

    /**
     * Only schoolId starts at -1; areaId defaults to 0 until a zone is picked.
     */
    int areaId,schoolId=-1;
    UserDataBean userDataBean;
    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_school;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Null when the launching intent has no "data" extra, which makes saveSuccess just finish.
        userDataBean= (UserDataBean) getIntent().getSerializableExtra("data");

    }
    @OnClick({R.id.btnNotStudent,R.id.tvSchool,R.id.btnSure})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btnNotStudent:
                mPresenter.commit(-1,-1);
                break;
            case R.id.btnSure:
                mPresenter.commit(areaId,schoolId);
                break;
            case R.id.tvSchool:
                // Reuses an UpZone already attached if findFragment returns one, otherwise creates
                // one with argument 1.
                UpZone upZone=findFragment(UpZone.class);
                if(upZone==null)upZone=UpZone.newInstance(1);
                // The lambda's areaId and schoolId parameters shadow the fields, hence the this
                // qualifiers when storing them.
                upZone.setOnSelectZone((areaText, schoolText, areaId, schoolId) -> {
                    tvSchool.setText(schoolText);
                    this.areaId=areaId;
                    this.schoolId=schoolId;
                    btnSure.setBackground(ContextCompat.getDrawable(mContext,R.drawable.shape_school_btn_select));
                    btnSure.setEnabled(true);
                    btnSure.setClickable(true);
                });
                // Skips show while the dialog is already on screen, so a second tap does not add
                // it again.
                if(!upZone.isVisible()){
                    upZone.show(getSupportFragmentManager(),"upzone");
                }
                break;
        }
    }

    @Override
    public void saveSuccess(boolean success) {
       // The success flag is never read: with no user data the screen finishes; otherwise
       // InterestActivity opens only when likeIds is null or equals "1", and this activity stays
       // open.
       if(userDataBean==null) finish();
       else{
           if(userDataBean!=null && (userDataBean.getLikeIds()==null||TextUtils.equals(userDataBean.getLikeIds(),"1"))){
               mContext.startActivity(new Intent(mContext,InterestActivity.class));
           }
       }
    }
}
