/*
 * Lists pets in one of two modes, chosen by the "type" extra. The activity reads the id and type
 * extras, sets the title, builds a paged list and asks the presenter for the first batch. Notice
 * mode pages by item offset through getNoticePet, and the other mode pages by page number through
 * getCreatePet. Results arrive in showNoticePet or showMyPet, which replace the list when the
 * start index is 0 and append otherwise.
 */
package com.evriro.app.ui.classify.pet;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evriro.app.R;
import com.evriro.app.adapter.classify.pet.NoticePetAdapter;
import com.evriro.app.base.BaseActivity;
import com.evriro.app.cons.Constants;
import com.evriro.app.contract.classify.pet.PetNoticeContract;
import com.evriro.app.model.bean.NoticePetBean;
import com.evriro.app.presenter.classify.pet.PetNoticePresenter;

import java.util.List;

public class PetNoticeActivity extends BaseActivity<PetNoticePresenter> implements PetNoticeContract.View {

  /**
   * Values of the "type" extra. Anything other than typeNotice takes the second branch in every
   * check below.
   */
  public static final int typeNotice = 1;
  public static final int typeMine = 2;
  @BindView(R.id.toolBack)
  ImageView toolBack;
  @BindView(R.id.toolTitle)
  TextView toolTitle;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  int type;
  int page = 1;
  NoticePetAdapter adapter;
  int id;

  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }

  @Override
  protected int getLayout() {
    return R.layout.aty_pet_notice;
  }

  @Override
  protected void initEventAndData() {
    id = getIntent().getIntExtra("id", 0);
    // A missing type extra defaults to typeNotice.
    type = getIntent().getIntExtra("type", typeNotice);
    if (type == typeNotice) {
      toolTitle.setText("全部关注");
    } else {
      toolTitle.setText("档案室");
    }

    toolBack.setOnClickListener(view -> onBackPressedSupport());

    adapter = new NoticePetAdapter(R.layout.item_pet_notice_all, null, 2);
    adapter.setOnLoadMoreListener(() -> {
      if (type == typeNotice) {
        // Notice mode pages by offset, so the next request starts at the number of items already
        // shown. For example, after two full batches of 10 it starts at 20.
        mPresenter.getNoticePet(id, adapter.getData().size());
      } else {
        // The other mode pages by number and raises page before the request.
        page++;
        mPresenter.getCreatePet(page);
      }
    }, recyclerView);

    adapter.setOnItemClickListener((adapter1, view, i) -> {
      NoticePetBean.EntityListEntity entityListEntity = adapter.getData().get(i);
      mContext.startActivity(new Intent(mContext, PetDetailActivity.class).putExtra("id", entityListEntity.getId()));
    });
    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    recyclerView.setAdapter(adapter);

    if (type == typeNotice) {
      // Notice mode starts at offset 0, so showNoticePet replaces any existing data.
      mPresenter.getNoticePet(id, 0);
    } else {
      mPresenter.getCreatePet(page);
    }
  }

  @Override
  protected void beforeSetContentView() {

  }


  @Override
  public void showNoticePet(List<NoticePetBean.EntityListEntity> data, int startIndex) {
    if (startIndex == 0) {
      adapter.setNewData(data);
    } else {
      adapter.addData(data);
    }
    adapter.loadMoreComplete();
    // A batch shorter than Constants.PAGESIZE turns load-more off.
    adapter.setEnableLoadMore(data.size() >= Constants.PAGESIZE);
  }

  @Override
  public void showMyPet(List<NoticePetBean.EntityListEntity> data, int startIndex) {
    if (startIndex == 0) {
      adapter.setNewData(data);
    } else {
      adapter.addData(data);
    }
    adapter.loadMoreComplete();
    // Same rule as showNoticePet: a short batch turns load-more off.
    adapter.setEnableLoadMore(data.size() >= Constants.PAGESIZE);
  }
}
