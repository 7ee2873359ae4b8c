/*
 * Fills one trend card per entity. Type 1 items hide the video mask and the play icon, while other
 * types show them with the video's view count. The institution label collapses when there is no
 * school name. The author line comes from the pet when one is present, otherwise from the user.
 * Title and vote count are always set.
 */
package com.evriro.app.adapter.classify.pet;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.PetTrendBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class PetTrendAdapter extends BaseQuickAdapter<PetTrendBean.EntityListEntity,BaseViewHolder> {


    public PetTrendAdapter(int layoutResId, @Nullable List<PetTrendBean.EntityListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PetTrendBean.EntityListEntity item) {
        LinearLayout maskLin=((LinearLayout) helper.getView(R.id.maskLin));
        TextView tvLookNum = ((TextView) helper.getView(R.id.tvLookNum));
        TextView tvInstitution = ((TextView) helper.getView(R.id.tvInstitution));
        ImageView play= ((ImageView) helper.getView(R.id.ivPlay));
        // Visibility is set in both branches because RecyclerView reuses holders, so a reused row
        // must not keep the other type's state. Only the else branch calls getVideo(), so type 1
        // items never need a video object.
        if (item.getType()==1) {
            maskLin.setVisibility(View.INVISIBLE);
            play.setVisibility(View.INVISIBLE);
        }else {
            maskLin.setVisibility(View.VISIBLE);
            // The empty-string concatenation turns the count into text, so setText gets a
            // CharSequence rather than an int that would be read as a string resource id.
            tvLookNum.setText(""+item.getVideo().getViewNum());
            play.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty treats null like "", so both give GONE and the label takes no space in
        // the card.
        if (TextUtils.isEmpty(item.getSchoolName())) {
            tvInstitution.setVisibility(View.GONE);
        }else {
            tvInstitution.setVisibility(View.VISIBLE);
            tvInstitution.setText(item.getSchoolName());
        }
        ImageLoader.loadC(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.ivImg),5);

        helper.setText(R.id.tvTitle, item.getName())
                .setText(R.id.tvGoodNum, "" + item.getVoteNum());
        // The pet is checked before the user, so an item with both shows the pet. ivImg is
        // registered as a clickable child only in the pet branch, so the adapter's child-click
        // listener is wired for ivImg on those rows.
        if (item.getPet()!=null) {
            helper.addOnClickListener(R.id.ivImg);
            helper.setText(R.id.nickName,item.getPet().getName());
            ImageLoader.loadHeader(mContext, item.getPet().getImgUrl(), (ImageView) helper.getView(R.id.head));
        } else if (item.getUser()!=null) {
            helper.setText(R.id.nickName,item.getUser().getNickname());
            ImageLoader.load(mContext, item.getUser().getHeadImgUrl(), (ImageView) helper.getView(R.id.head));
        }
    }


}
