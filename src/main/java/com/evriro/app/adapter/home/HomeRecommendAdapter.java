/*
 * Binds recommended posts for a home feed: the cover image scaled to the column width, title,
 * author name and avatar, an optional school tag, and a video-or-image type icon. Taps on the
 * avatar and the name are registered as child clicks for the host screen. Cover height comes from
 * loadImage, which needs the column width set through setImgWidth before rows are bound. Rows of
 * view type 2 are stretched across the full width when they are attached.
 */
package com.evriro.app.adapter.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.model.bean.HomeRecommendBean;
import com.evriro.app.model.bean.HotBean;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class HomeRecommendAdapter extends BaseQuickAdapter<HomeRecommendBean.EntityList, BaseViewHolder> {

    float imgWidth;
    int imgHeight;
    int imgMaxHeight;

    /**
     * This is the pixel width loadImage scales against. While it is 0, every item with a known
     * image width gets a ratio of 0 and therefore a height of 0.
     */
    public void setImgWidth(float imgWidth) {
        this.imgWidth = imgWidth;
    }

    public HomeRecommendAdapter(int layoutResId, @Nullable List<HomeRecommendBean.EntityList> data) {
        super(layoutResId, data);
        imgHeight= ContextUtils.dip2px(MyApp.getInstance(),100);

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendBean.EntityList item) {

        loadImage(helper.getView(R.id.img),item);

        helper.setText(R.id.title, item.getTitle()).setText(R.id.nickName, item.getNickname());

        ImageLoader.loadHeader(mContext,item.getHeadImgUrl(),helper.getView(R.id.head));

        TextView textView=helper.getView(R.id.tag);
        // Visibility is set in both branches so that a recycled row does not keep a previous
        // item's school tag.
        if (TextUtils.isEmpty(item.getSchoolName())) textView.setVisibility(View.GONE);
        else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getSchoolName());
        }

        ImageView ivType=helper.getView(R.id.ivType);
        if (item.getType()==1){
            ivType.setImageResource(R.drawable.resource_type_video);

        }else{
            ivType.setImageResource(R.drawable.resource_type_image);
        }

        helper.addOnClickListener(R.id.head,R.id.nickName);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // setFullSpan marks the holder to span every column when the layout is a staggered grid.
        // Only view type 2 is treated this way, and the super call still runs for every holder.
        switch (holder.getItemViewType()) {
            case 2:
                setFullSpan(holder);
                break;
        }
        super.onViewAttachedToWindow(holder);
    }

    private void loadImage(ImageView ivImg, HomeRecommendBean.EntityList item) {

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)ivImg.getLayoutParams();
        if (item.getImgWidth() != 0) {
            // The height scales the image's own aspect ratio to imgWidth and is capped at 1.5 ×
            // imgWidth. With imgWidth 500, a 1000×800 image gets 400, and a 1000×3000 image would
            // get 1500 but is capped at 750.
            float ratio = imgWidth / item.getImgWidth();
            float scaleHeight = item.getImgHeight() * ratio;
            params.height = (int) (scaleHeight > imgWidth * 1.5 ? (float) (imgWidth * 1.5) : scaleHeight);
        }else {
            // When the image width is unknown, the app-wide default height is used so that no
            // ratio is computed from a zero width.
            params.height = MyApp.getInstance().defaultImgHeight;
        }

        ivImg.setLayoutParams(params);
        ImageLoader.loadTopC(mContext,item.getImgUrl(),ivImg,2);

    }

    public interface onCommunityClickListener {
        void onClick(boolean b, HotBean.BbsInfoEntityList item, int pos);

        void onClickMore();
    }
}
