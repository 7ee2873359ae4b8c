/*
 * Renders a comment thread where position 0 is the root comment and later positions are replies.
 * The top row gets a thick divider and no header. Position 1 shows a header with the reply total
 * given through setTotalNum. Later rows get a thin divider. Replies get an @-mention prefix before
 * their text, and numeric link clicks in the ExpandableTextView are passed on as (LinkType, int)
 * to the registered onSpanClick.
 */
package com.evriro.app.adapter.common;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.evriro.app.R;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.utils.ImageLoader;

import java.util.List;

public class CommentDetailAdapter extends BaseQuickAdapter<CommentBean.EntityListBean, BaseViewHolder> {

    /**
     * Read only when row 1 is bound, so set it before the adapter is notified of data changes;
     * otherwise the header shows the old value.
     */
    private int totalNum;

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * self_atUser matches "@{" followed lazily by anything up to the first "}", the same shape as
     * the reply prefix built in convert. self_atVideo matches "FK" followed by anything up to the
     * first space.
     */
    public final static String self_atUser = "(@\\{)(.*?)(\\})";
    public final static String self_atVideo = "(FK)(.*?)( )";

    public CommentDetailAdapter(int layoutResId, @Nullable List<CommentBean.EntityListBean> data) {
        super(layoutResId, data);
    }

    private onSpanClick spanClick;

    public void setSpanClick(onSpanClick spanClick) {
        this.spanClick = spanClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentBean.EntityListBean item) {
        String content;

        // Each branch sets the header visibility explicitly because holders are recycled across
        // positions.
        if (helper.getAdapterPosition() == 0) {
            TextView tvLine = helper.getView(R.id.line);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvLine.getLayoutParams();
            // Converts 8 dip to pixels for the current density; for example, with density 2.0 this
            // gives 16 px.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, mContext.getResources().getDisplayMetrics());
            tvLine.setLayoutParams(params);
            ((TextView) helper.getView(R.id.tvCommentNum)).setVisibility(View.GONE);
        } else if (helper.getAdapterPosition() == 1) {
            TextView textView = helper.getView(R.id.tvCommentNum);
            textView.setVisibility(View.VISIBLE);
            textView.setText("相关回复共" +getTotalNum()+"条");

        } else {
            TextView tvLine = helper.getView(R.id.line);
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvLine.getLayoutParams();
            // COMPLEX_UNIT_PX returns the value unchanged, so this divider is exactly 1 pixel on
            // every screen.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 1, mContext.getResources().getDisplayMetrics());
            tvLine.setLayoutParams(params);
            ((TextView) helper.getView(R.id.tvCommentNum)).setVisibility(View.GONE);
        }

        if (item.getReply() == 1) {
            // For replyUserId 42, name nick and content hi, this gives
            // @{"id":"42","nickname":"nick"} hi, which the self_atUser pattern can match.
            content = "@{\"id\":" + "\"" + item.getReplyUserId() + "\"" + "," + "\"nickname\":" + "\"" + item.getReplyUserName() + "\"}" + " " + item.getContent();
        } else {
            content = item.getContent();
        }


        helper.setText(R.id.name, item.getUser().getNickname());
        ExpandableTextView textView = helper.getView(R.id.content);
        textView.setContent(content);
        // The listener is set again on every bind and reads the spanClick field when clicked, so a
        // callback set after binding is still used.
        textView.setLinkClickListener((type, content1, selectionStr) -> {
            if (spanClick != null) {
                // A selectionStr that is not decimal digits is ignored, because Integer.parseInt
                // throws NumberFormatException for it.
                int position;
                try {
                    position = Integer.parseInt(selectionStr);
                } catch (NumberFormatException e) {
                    return;
                }
                spanClick.click(type, position);
            }
        });

        ImageLoader.load(mContext, item.getUser().getHeadImgUrl(), (ImageView) helper.getView(R.id.head));
        // Lets the adapter's child-click listener receive taps on the comment text.
        helper.addOnClickListener(R.id.content);
    }

    public interface onSpanClick {
        void click(LinkType type, int position);
    }


}
