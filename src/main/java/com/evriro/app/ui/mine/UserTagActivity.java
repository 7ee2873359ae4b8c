/*
 * Lets the user pick up to three tags and returns their ids and names to the calling screen.
 * initEventAndData asks the presenter for the tag list. showData stores that list and fills the
 * flow layout with one text view per tag name, in list order. The commit button maps the selected
 * positions back into the stored list, joins ids and names into comma-separated strings, and
 * finishes with RESULT_OK.
 */
package com.evriro.app.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriro.app.R;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.contract.mine.UserTagContract;
import com.evriro.app.model.bean.UserTagsBean;
import com.evriro.app.presenter.mine.UserTagPresenter;
import com.evriro.app.utils.CommToolBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class UserTagActivity extends BaseActivity<UserTagPresenter> implements UserTagContract.View {

    @BindView(R.id.flow)
    TagFlowLayout flowLayout;

    CommToolBar commToolBar;

    /**
     * Positions in the flow layout index into this list, so it must keep the order that was used
     * when the adapter was built.
     */
    List<UserTagsBean> datas = new ArrayList<>();

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        commToolBar = new CommToolBar(this, view -> onBackPressedSupport());
        commToolBar.getTitleTV().setText("标签");
        mPresenter.getData();
    }

    @OnClick(R.id.commit)
    public void onClick() {
        // Positions come back as a Set, so the joined order follows the set's iteration rather
        // than the order of taps.
        Set<Integer> set = flowLayout.getSelectedList();
        StringBuilder nameBuild = new StringBuilder();
        StringBuilder idBuild = new StringBuilder();
        for (Integer i : set){
            idBuild.append(datas.get(i).getId()).append(",");
            nameBuild.append(datas.get(i).getName()).append(",");
        }
        // strip the trailing separator, if any tag was selected
        String names = nameBuild.length() > 0 ? nameBuild.replace(nameBuild.lastIndexOf(","),nameBuild.length(),"").toString() : "";
        // For example, selected ids 4 and 9 build "4,9,", and cutting from the last comma gives
        // "4,9"; with nothing selected, both strings are empty.
        String ids = idBuild.length() > 0 ? idBuild.replace(idBuild.lastIndexOf(","),idBuild.length(),"").toString() : "";
        Intent intent = new Intent();
        intent.putExtra("tagsName",names);
        intent.putExtra("tagsId",ids);
        // Both extras are always set, even when empty, so the caller can read them
        // unconditionally.
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void showData(List<UserTagsBean> list) {
        datas = list;
        List<String> tagStrs = new ArrayList<>();
        for (UserTagsBean u : datas){
            tagStrs.add(u.getName());
        }
        // The three-tag cap is set before the adapter is attached, so it applies from the first
        // tap.
        flowLayout.setMaxSelectCount(3);
        flowLayout.setAdapter(new TagAdapter<String>(tagStrs) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                // Inflated against the flow layout for its layout params but not attached; the
                // flow layout adds the returned view itself.
                TextView tv = (TextView) getLayoutInflater()
                        .inflate(R.layout.textview_user_tag, flowLayout, false);
                tv.setText(o);
                return tv;
            }
        });
    }

    @Override
    protected void beforeSetContentView() {

    }

    @Override
    protected int getLayout() {
        return R.layout.aty_user_tag;
    }
}
