/*
 * Binds video comments with a delete control and a reply preview, and routes like, avatar and
 * content taps to the adapter's child-click listener. Each comment's child replies are drawn as
 * separate TextViews, where @{json} mentions become "@nickname" links and runs from "FK" to the
 * next space become video links. Link taps in both the main content and the replies are parsed to
 * an int id and passed to the onSpanClick listener, if one is set. When the reply count exceeds 2,
 * a "more" label is added that reports a child click with id commentShow.
 */
package com.evriro.app.adapter.common;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.google.gson.JsonObject;
import com.evriro.app.MyApp;
import com.evriro.app.R;
import com.evriro.app.component.FkCommonSubscriber;
import com.evriro.app.model.bean.CommentBean;
import com.evriro.app.model.bean.FormatBean;
import com.evriro.app.model.bean.LikeBean;
import com.evriro.app.model.bean.RootBean;
import com.evriro.app.utils.CalculateUtils;
import com.evriro.app.utils.ImageLoader;
import com.evriro.app.utils.RxUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoCommentAdapterV3 extends BaseQuickAdapter<CommentBean.EntityListBean, BaseViewHolder> {
    /**
     * Matches "@{" up to the first "}", so "@{\"id\":5,\"nickname\":\"b\"}" is one mention; a JSON
     * value that itself holds a "}" is cut short there.
     */
    public static final String self_atUser = "(@\\{)(.*?)(\\})";
    /**
     * Matches "FK" up to and including the first space after it; text with no space after FK is
     * not a link.
     */
    public static final String self_atVideo = "(FK)(.*?)( )";
    int currentUserId;
    /**
     * Set through setVideoUserId; while it is 0, only the user's own comments get a delete
     * control.
     */
    int videoUserId;
    /**
     * Optional; when it is null, link taps in the content and in the replies do nothing.
     */
    private onSpanClick spanClick;

    public void setVideoUserId(int videoUserId) {
        this.videoUserId = videoUserId;
    }

    public void setSpanClick(onSpanClick spanClick) {
        this.spanClick = spanClick;
    }

    int type;

    public VideoCommentAdapterV3(int layoutResId, List<CommentBean.EntityListBean> data) {
        super(layoutResId, data);
    }

    public VideoCommentAdapterV3(int layoutResId, List<CommentBean.EntityListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommentBean.EntityListBean item) {
        // Read on every bind, so a login or logout is picked up the next time rows are drawn; 0
        // means no user and hides delete on all rows.
        currentUserId = MyApp.getAppComponent().shared().getUserId();
        // Reset first because holders are recycled; the control is then shown only to the video
        // owner or to the comment's author.
        helper.getView(R.id.tvDelete).setVisibility(View.GONE);
        if (currentUserId != 0) {
            TextView tvDelete = helper.getView(R.id.tvDelete);
            if (videoUserId == currentUserId || item.getUser().getId() == currentUserId) {
                tvDelete.setVisibility(View.VISIBLE);


            }
        }
        helper.addOnClickListener(R.id.tvDelete);
        LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.reply_lin);
        if (item.getChildrenList() != null && item.getChildrenList().size() > 0) {
            linearLayout.setVisibility(View.VISIBLE);
            // Clearing the container is needed because a recycled row would otherwise keep the
            // previous comment's reply views and stack new ones under them.
            linearLayout.removeAllViews();
            setReply(linearLayout, item, helper);

        } else {
            linearLayout.setVisibility(View.GONE);
        }
        helper.setText(R.id.user_name, item.getUser().getNickname())
                .setText(R.id.num, item.getVoteNum() + "")
                .setText(R.id.tvTime, CalculateUtils.getStandardDate(item.getCreateTime()));
        ExpandableTextView tvContent = (ExpandableTextView) helper.getView(R.id.content);
        tvContent.setContent(item.getContent());
        // Without a spanClick listener, links in the content do nothing. selfContent is parsed as
        // an int id; a link whose selfContent is not decimal digits is ignored.
        tvContent.setLinkClickListener((type, content, selfContent) -> {
            if (spanClick != null) {
                int id;
                try {
                    id = Integer.parseInt(selfContent);
                } catch (NumberFormatException e) {
                    return;
                }
                spanClick.click(type, id);
            }
        });
        ImageView imageView = (ImageView) helper.getView(R.id.head);
        ImageLoader.load(mContext, item.getUser().getHeadImgUrl(), imageView);
        if (item.getState() == 1) {
            ((ImageView) helper.getView(R.id.like)).setImageResource(R.drawable.heart_selected);
        } else {
            ((ImageView) helper.getView(R.id.like)).setImageResource(R.drawable.heart);
        }

        helper.addOnClickListener(R.id.like);
        helper.addOnClickListener(R.id.item_content);
        helper.addOnClickListener(R.id.head);


    }


    /**
     * Builds one TextView per child comment as "createName: content", rewrites mentions, marks
     * video links as spans, then appends a reply total label when there are more than 2 replies.
     */
    private void setReply(LinearLayout linearLayout, CommentBean.EntityListBean commentBean, BaseViewHolder helper) {
        LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
        // These are the container's own layout params, changed in place to a 10 px top margin and
        // shared by every reply TextView.
        llp.setMargins(0, 10, 0, 0);
        for (int i = 0; i < commentBean.getChildrenList().size(); i++) {
            Log.e("---content", commentBean.getChildrenList().get(i).getContent());
            TextView textView = new TextView(mContext);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setLayoutParams(llp);
            List<FormatBean> atUserList = new ArrayList<>();
            List<FormatBean> atVideoList = new ArrayList<>();
            String tText = commentBean.getChildrenList().get(i).getCreateName() + ": " + commentBean.getChildrenList().get(i).getContent();
            Pattern userPattern = Pattern.compile(self_atUser);
            Matcher matcher = userPattern.matcher(tText);
            int start, end = 0, lastEnd = 0;
            StringBuilder nString = new StringBuilder();
            // @{json} mentions are replaced by "@nickname" and remembered as clickable ranges
            while (matcher.find()) {
                start = matcher.start();
                end = matcher.end();
                nString.append(tText.substring(lastEnd, start));
                String atContent = matcher.group();
                // Drops the leading "@" so only "{...}" is handed to JSONObject.
                atContent = atContent.substring(atContent.indexOf("@") + 1);
                try {
                    JSONObject jsonObject = new JSONObject(atContent);
                    String name = "@" + jsonObject.optString("nickname");
                    int id = jsonObject.optInt("id");
                    // Falls back to the userId field when id is missing or 0; for example
                    // {"userId":7,"nickname":"b"} yields "7".
                    String userId = String.valueOf(id == 0 ? jsonObject.opt("userId") : id);

                    // Span offsets index the rewritten text: for "A: hi @{...}" with nickname b,
                    // nString is "A: hi " (6 chars), so the span covers 6 to 8.
                    FormatBean formatBean = new FormatBean(nString.length(), nString.length() + name.length(), LinkType.SELF_USER, name, userId);
                    atUserList.add(formatBean);
                    nString.append(name);

                } catch (JSONException e) {
                    e.printStackTrace();
                    // JSON that cannot be parsed keeps the raw match text and gets no span.
                    nString.append(matcher.group());
                }
                lastEnd = end;

            }
            // After the loop, end holds the last match's end, or 0 when nothing matched, so the
            // rest of tText is copied unchanged.
            nString.append(tText.substring(end, tText.length()));
            Pattern videoPattern = Pattern.compile(self_atVideo);
            // Video links are searched in the rewritten text, not in tText, so their offsets line
            // up with the SpannableStringBuilder.
            Matcher videoMatcher = videoPattern.matcher(nString);
            FormatBean formatBean;
            while (videoMatcher.find()) {
                start = videoMatcher.start();
                end = videoMatcher.end();
                // Both the label and the custom string are the whole match, e.g. "FK12 "; the
                // click handler strips "FK" and trims the space to get 12.
                formatBean = new FormatBean(start, end, LinkType.SELF_VIDEO, videoMatcher.group(), videoMatcher.group());
                atVideoList.add(formatBean);

            }
            Log.e("---nString", nString.toString());
            SpannableStringBuilder ssb = new SpannableStringBuilder(nString);
            for (FormatBean formatBean1 : atUserList) {
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (spanClick != null) {
                            // customString is the id or userId taken from the mention JSON, stored
                            // as text.
                            int id = Integer.parseInt(formatBean1.getCustomString());
                            spanClick.click(formatBean1.getLinkType(), id);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false); // 去掉下划线
                        ds.setColor(Color.parseColor("#424F93"));
                    }
                }, formatBean1.getStart(), formatBean1.getEnd(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            }
            for (FormatBean formatBean2 : atVideoList) {
                ssb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (spanClick != null) {
                            int id = Integer.parseInt(formatBean2.getCustomString().substring(2).trim());
                            spanClick.click(formatBean2.getLinkType(), id);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false); // 去掉下划线
                        ds.setColor(Color.parseColor("#424F93"));
                    }
                }, formatBean2.getStart(), formatBean2.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            }

            // Without LinkMovementMethod the TextView does not forward taps to
            // ClickableSpan.onClick.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(ssb);
            linearLayout.addView(textView);
        }
        //添加显示View
        if (commentBean.getCommentNum() > 2) {
            TextView tvMore = new TextView(mContext);
            tvMore.setText("共" + commentBean.getCommentNum() + "条回复  >");
            tvMore.setTextColor(Color.parseColor("#424F93"));
            // The commentShow id lets the child-click listener tell this label apart from the
            // other views in the row.
            tvMore.setId(R.id.commentShow);
            linearLayout.addView(tvMore);
            tvMore.setOnClickListener(v -> {
                if (getOnItemChildClickListener() != null) {
                    // The adapter position is read at tap time, so it stays correct after rows
                    // above were inserted or removed.
                    getOnItemChildClickListener().onItemChildClick(this, tvMore, helper.getAdapterPosition());
                }
            });
        }
    }

    private void like(int position, int id) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("entityId", id);
        jsonObject.addProperty("entityType", 3);
        MyApp.getAppComponent().retrofitHelper().Like(jsonObject).compose(RxUtils.applyScheduler()).subscribe(new FkCommonSubscriber<RootBean<LikeBean>>() {
            @Override
            public void onNext(RootBean<LikeBean> likeBeanRootBean) {
                getData().get(position).setState(1);
                getData().get(position).setVoteNum(likeBeanRootBean.getData().getVoteNum());
                notifyItemChanged(position);
            }
        });
    }

    /**
     * Receives the tapped link's type and the id parsed from it; reply spans pass SELF_USER for
     * mentions and SELF_VIDEO for FK links.
     */
    public interface onSpanClick {
        void click(LinkType type, int id);
    }
}
