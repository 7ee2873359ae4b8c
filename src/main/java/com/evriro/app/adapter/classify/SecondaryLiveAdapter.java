/*
 * Binds VideoBean.EntityListBean rows into video cards with cover, title, view count, uploader and
 * a tag, using the same three display modes as the full video cards of the inner adapter but with
 * null checks on the user. convert fills the text and the user strip, while loadImage sets the
 * cover's layout height before starting the image request. The display mode is fixed at
 * construction; the two-argument constructor keeps the default 0.
 */
package com.evriro.app.adapter.classify;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.model.bean.VideoBean;
import com.evriro.app.ui.classify.SecondaryClassifyFragment;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class SecondaryLiveAdapter extends BaseQuickAdapter<VideoBean.EntityListBean, BaseViewHolder> {
    /**
     * Compared against the constants on SecondaryClassifyFragment; nothing in this class changes
     * it after construction.
     */
    private int showType = 0;//0 信息流内容  1 仅显示视频内容 2:取学校名

    public SecondaryLiveAdapter(int layoutResId, List<VideoBean.EntityListBean> data) {
        super(layoutResId, data);

    }

    public SecondaryLiveAdapter(int layoutResId, List<VideoBean.EntityListBean> data, int showType) {
        super(layoutResId, data);
        this.showType = showType;
    }

    /**
     * Computed once when the instance is built, so MyApp.width must already be set by then.
     * Example: with a width of 1080 px and 28 dp converting to 84 px, the item width is (1080 -
     * 84) / 2 = 498.
     */
    private int itemWidth = (MyApp.width - ContextUtils.dip2px(MyApp.getInstance(), 28)) / 2;//Item的宽度

    @Override
    protected void convert(BaseViewHolder helper, VideoBean.EntityListBean item) {
        helper.setText(R.id.title, item.getVideoTitle())
                .setText(R.id.commentNum, item.getViewNum() + "");
        loadImage((ImageView) helper.getView(R.id.img), item);
        // With no user, the avatar and name are cleared.
        if (item.getUser() != null) {
            ImageLoader.load(mContext, item.getUser().getHeadImgUrl(), (ImageView) helper.getView(R.id.head));
            helper.setText(R.id.name, item.getUser().getNickname());
        } else {
            ((ImageView) helper.getView(R.id.head)).setImageDrawable(null);
            helper.setText(R.id.name, "");
        }
        // userLin is only ever hidden, never shown again, which holds because showType cannot
        // change for an instance.
        LinearLayout userLin = helper.getView(R.id.userLin);
        TextView tag = helper.getView(R.id.tag);
        if (showType == SecondaryClassifyFragment.showTypeHideUser) {
            userLin.setVisibility(View.GONE);
        } else {
            if (showType == SecondaryClassifyFragment.showTypeSchool) {
                tag.setVisibility(View.VISIBLE);
                tag.setBackground(null);
                tag.setTextColor(Color.parseColor("#AAAAAA"));
                // A missing user gives an empty school name instead of a null dereference.
                tag.setText(item.getUser() != null ? item.getUser().getSchoolName() : "");
            } else {
                // Remark 0 and values other than 1–3 hide the tag with INVISIBLE.
                if (item.getRemark() != 0) {
                    tag.setVisibility(View.VISIBLE);
                    switch (item.getRemark()) {
                        case 1:
                            tag.setText("热度飙升");
                            break;
                        case 2:
                            tag.setText("同校");
                            break;
                        case 3:
                            tag.setText("关注");
                            break;
                        default:
                            tag.setVisibility(View.INVISIBLE);
                            break;
                    }
                } else {
                    tag.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private void loadImage(ImageView img, VideoBean.EntityListBean entityListBean) {
        // The cast requires the cover ImageView to sit directly in a RelativeLayout; any other
        // parent type would throw ClassCastException here.
        final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) img.getLayoutParams();
        //计算图片缩放比例,调整ImageView高度
        if (entityListBean.getImgWidth() != 0) {
            int ratio = itemWidth / entityListBean.getImgWidth();
            layoutParams.height = entityListBean.getImgHeight() * ratio;
        }

        layoutParams.height = MyApp.getInstance().defaultImgHeight;
        // Setting the params again makes the view request a new layout with the height chosen
        // above.
        img.setLayoutParams(layoutParams);
        ImageLoader.loadTopC(mContext, entityListBean.getImgUrl(), img, 2);
    }
}
