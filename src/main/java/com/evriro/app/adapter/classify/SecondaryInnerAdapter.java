/*
 * Binds one SecondaryDetailBean.EntityListBean per row into whichever layout the caller supplied,
 * choosing the views to fill by the fixed type code given at construction. The type switch in
 * convert picks the field set: video cards (2, 3, 9, with a title-and-cover variant for 8), topic
 * tiles (4, 7), titled images (6), joinable entries (10), coloured labels (11) and user cards with
 * up to three tags (12). For the full video cards the separate showType decides whether the user
 * strip is hidden, shows the school name, or shows a remark label. Taps are routed to the
 * adapter's child-click listener for the ids registered here.
 */
package com.evriro.app.adapter.classify;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evriro.app.R;
import com.evriro.app.model.bean.SecondaryDetailBean;
import com.evriro.app.ui.classify.SecondaryClassifyFragment;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ContextUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.widget.NoticeView;

import java.util.List;
import java.util.Random;

public class SecondaryInnerAdapter extends BaseQuickAdapter<SecondaryDetailBean.EntityListBean, BaseViewHolder> {
    /**
     * Selects the field set in convert and must match the layout id passed to the constructor,
     * since each branch looks up view ids of its own layout; a value with no case binds nothing.
     */
    private int type;
    /**
     * Only read in the video-card branch, and the three-argument constructor leaves it at 0. It is
     * compared against the constants on SecondaryClassifyFragment and nothing in this class
     * changes it after construction, so the GONE set on userLin never has to be undone.
     */
    private int showType;//0 按备注显示标签 1 隐藏用户信息 2：取学校名；

    public SecondaryInnerAdapter(int layoutResId, List<SecondaryDetailBean.EntityListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    public SecondaryInnerAdapter(int layoutResId, List<SecondaryDetailBean.EntityListBean> data, int type, int showType) {
        super(layoutResId, data);
        this.type = type;
        this.showType = showType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SecondaryDetailBean.EntityListBean item) {
        LinearLayout userLin;
        TextView tag;
        switch (type) {
            case 2:
            case 3:
            case 8:
            case 9:
                // Types 2, 3 and 9 get the full card; type 8 only fills title and cover, so its
                // layout is never asked for the count, avatar, name, user strip or tag views.
                if (type != 8) {
                    helper.setText(R.id.title, item.getVideoTitle())
                            .setText(R.id.commentNum, item.getViewNum() + "");
                    ImageLoader.loadC(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.img), 5);
                    ImageLoader.load(mContext, item.getUser().getHeadImgUrl(), (ImageView) helper.getView(R.id.head));
                    helper.setText(R.id.name, item.getUser().getNickname());
                    userLin = helper.getView(R.id.userLin);
                    tag = helper.getView(R.id.tag);
                    // Hide-user mode removes the user strip and skips the tag entirely; the school
                    // mode is checked before the remark, so it takes priority over any remark
                    // value.
                    if (showType == SecondaryClassifyFragment.showTypeHideUser) {
                        userLin.setVisibility(View.GONE);
                    } else {
                        if (showType == SecondaryClassifyFragment.showTypeSchool) {
                            tag.setVisibility(View.VISIBLE);
                            // Clearing the background leaves the school name as plain grey text,
                            // while remark labels keep whatever background the layout gives the
                            // tag.
                            tag.setBackground(null);
                            tag.setTextColor(Color.parseColor("#AAAAAA"));
                            tag.setText(item.getSchoolName());
                        } else {
                            // A remark of 0 hides the tag with INVISIBLE rather than GONE, so it
                            // still keeps its space in the layout; remarks 1, 2 and 3 each set a
                            // fixed label.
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
                                }
                            } else {
                                tag.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                } else {
                    helper.setText(R.id.title, item.getVideoTitle());
                    ImageLoader.loadC(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.img), 5);
                }
                break;
            case 4:
                helper.setText(R.id.title, item.getTopicName());
                ImageLoader.loadHeader(mContext, item.getCoverUrl(), (ImageView) helper.getView(R.id.img));
                break;
            case 6:
                ImageLoader.load(mContext, item.getImgUrl(), (ImageView) helper.getView(R.id.img));
                helper.setText(R.id.title, item.getTitle());
                break;
            case 7:
                helper.setText(R.id.tvName, item.getTopicName());
                ImageLoader.load(mContext, item.getCoverUrl(), (ImageView) helper.getView(R.id.ivImg));
                break;
            case 10:
                ImageLoader.load(mContext, item.getHeadUrl(), (ImageView) helper.getView(R.id.ivHead));
                helper.setText(R.id.tvName, item.getName())
                        .setText(R.id.tvDesc, item.getDescription())
                        .setText(R.id.tvInfo, CalculateUtils.getViewNum(item.getCountUser()) + "人已加入 ");
                LinearLayout joinLin = helper.getView(R.id.joinLin);
                ImageView ivAdd = helper.getView(R.id.ivAdd);
                TextView tvJoin = helper.getView(R.id.tvJoin);
                // Registering the join button as a child view sends its taps to the adapter's
                // item-child click listener instead of the row click.
                helper.addOnClickListener(R.id.joinLin);
                // Role 0 gets the filled button with the plus icon; every other role value shows
                // the grey joined state. Both branches set background, icon visibility, text and
                // colour, so a recycled holder never keeps the other state's look.
                if (item.getRole() == 0) {//未加入
                    joinLin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_join1));
                    ivAdd.setVisibility(View.VISIBLE);
                    tvJoin.setText("加入");
                    tvJoin.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                } else {
                    joinLin.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_join2));
                    ivAdd.setVisibility(View.GONE);
                    tvJoin.setText("已加入");
                    tvJoin.setTextColor(Color.parseColor("#A6A6A6"));
                }

                break;
            case 11:
                TextView textView = helper.getView(R.id.tvName);
                textView.setText("#" + item.getLabelName());
                LinearLayout itemView = helper.getView(R.id.itemView);
                // The background follows the adapter position: rows 0 to 3 get fixed gradients and
                // later rows a random one, so rows after the fourth can change colour each time
                // they are rebound.
                itemView.setBackground(getBackGround(helper.getAdapterPosition()));
                break;
            case 12:
                ImageLoader.loadHeader(mContext, item.getHeadImgUrl(), ((ImageView) helper.getView(R.id.ivHead)));
                helper.setText(R.id.tvName, item.getNickName())
                        .setText(R.id.tvSchool, item.getSchoolName())
                        .setText(R.id.tvInfo, "获赞" + item.getCountVote() + " | 播放" + item.getCountView());
                LinearLayout flowLayout = helper.getView(R.id.flowLayout);
                // A null or empty tag list hides the container with GONE; otherwise the old tag
                // views are removed first, because a recycled holder still carries the previous
                // row's tags.
                if (item.getUserCoreTags() != null && item.getUserCoreTags().size() > 0) {
                    flowLayout.removeAllViews();
                    flowLayout.setVisibility(View.VISIBLE);
                    // Sizes are given in dp and converted to pixels once per bind, before the tag
                    // views are built.
                    int padding_horizontal = ContextUtils.dip2px(mContext, 12);
                    int margin_horizontal = ContextUtils.dip2px(mContext, 16);
                    int padding_vertical = ContextUtils.dip2px(mContext, 4);
                    int margin_vertical = ContextUtils.dip2px(mContext, 8);

                    // One LayoutParams instance is shared by all tag views; each gets a top margin
                    // and a right-hand gap, none on the left or bottom.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, margin_vertical, margin_horizontal, 0);

                    // Caps the count at three: a user with five tags shows the first three, one
                    // with two tags shows both.
                    int len = Math.min(item.getUserCoreTags().size(), 3);
                    for (int i = 0; i < len; i++) {//只显示最多三个标签
                        TextView textView1 = new TextView(mContext);
                        textView1.setLines(1);
                        textView1.setEllipsize(TextUtils.TruncateAt.END);
                        textView1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        textView1.setBackground(ContextCompat.getDrawable(mContext, R.drawable.mine_v4_user_tag_bg));
                        textView1.setTextColor(Color.parseColor("#868686"));
                        textView1.setGravity(Gravity.CENTER);
                        textView1.setLayoutParams(params);
                        textView1.setText("#" + item.getUserCoreTags().get(i).getTagName());
                        textView1.setPadding(padding_horizontal, padding_vertical, padding_horizontal, padding_vertical);
                        // Adding at index i keeps the tags in list order, since the container was
                        // emptied above.
                        flowLayout.addView(textView1, i);
                    }
                } else {
                    flowLayout.setVisibility(View.GONE);
                }

                NoticeView noticeView = ((NoticeView) helper.getView(R.id.noticeView2));
                // The follow state is set on every bind so recycled holders match the item, and
                // taps on the avatar and the follow view go to the child-click listener.
                noticeView.setSelect(item.isAttention());
                helper.addOnClickListener(R.id.ivHead).addOnClickListener(R.id.noticeView2);
                break;
        }
    }

    /**
     * Builds the four gradient drawables anew on each call. Positions 0 to 3 map straight to their
     * drawable, e.g. position 2 gives the bg2 gradient; any other value, including the -1
     * NO_POSITION a detached holder reports, picks one of the four with a fresh Random.
     */
    private Drawable getBackGround(int pos) {
        Drawable[] drawables = new Drawable[4];
        drawables[0] = ContextCompat.getDrawable(mContext, R.drawable.shape_gaibian_gradient_bg0);
        drawables[1] = ContextCompat.getDrawable(mContext, R.drawable.shape_gaibian_gradient_bg1);
        drawables[2] = ContextCompat.getDrawable(mContext, R.drawable.shape_gaibian_gradient_bg2);
        drawables[3] = ContextCompat.getDrawable(mContext, R.drawable.shape_gaibian_gradient_bg3);
        if (pos >= 0 && pos < drawables.length) {
            return drawables[pos];
        } else {//随机返回背景
            Random random = new Random();
            return drawables[random.nextInt(4)];
        }
    }
}
