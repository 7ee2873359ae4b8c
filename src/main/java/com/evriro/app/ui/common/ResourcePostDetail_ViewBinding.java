/*
 * Binds the views of a ResourcePostDetail screen to its fields and routes clicks on seven of them
 * to the target's single onClick method. The constructor finds each view by id under the source
 * view, casts it to the field's type, and attaches a listener to the clickable ones. It also keeps
 * those clickable views in private fields so unbind can detach their listeners later. unbind
 * clears the target's view fields and those listeners, and a second call throws.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evriro.app.R;
import com.evriro.app.widget.CircleImageView;
import com.evriro.app.widget.NoticeView;
import com.youth.banner.Banner;

public class ResourcePostDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here to tell that bindings were
   * already cleared.
   */
  private ResourcePostDetail target;

  /**
   * Clickable views are held here only so unbind can remove their listeners; clickView has no
   * target field, so this is its only reference.
   */
  private View ivHeadView;

  private View noticeView2View;

  private View tvEdtDanmuView;

  private View ivVoteView;

  private View ivCollectionView;

  private View ivShareView;

  private View clickView;

  /**
   * Searches from the activity's decor view, so the activity's content view must already be set or
   * the required lookups below throw.
   */
  public ResourcePostDetail_ViewBinding(ResourcePostDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResourcePostDetail_ViewBinding(final ResourcePostDetail target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and method in the message;
    // castView then checks that the view has the field's type.
    view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", CircleImageView.class);
    ivHeadView = view;
    // The debouncing listener ignores further clicks until the main thread's next pass, so rapid
    // double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one call and need no private reference.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.noticeView2, "field 'noticeView2' and method 'onClick'");
    target.noticeView2 = Utils.castView(view, R.id.noticeView2, "field 'noticeView2'", NoticeView.class);
    noticeView2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvStory = Utils.findRequiredViewAsType(source, R.id.tvStory, "field 'tvStory'", TextView.class);
    target.linEvent = Utils.findRequiredViewAsType(source, R.id.linEvent, "field 'linEvent'", LinearLayout.class);
    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tvEvent, "field 'tvEvent'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvEdtDanmu, "field 'tvEdtDanmu' and method 'onClick'");
    target.tvEdtDanmu = Utils.castView(view, R.id.tvEdtDanmu, "field 'tvEdtDanmu'", TextView.class);
    tvEdtDanmuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivVote, "field 'ivVote' and method 'onClick'");
    target.ivVote = Utils.castView(view, R.id.ivVote, "field 'ivVote'", ImageView.class);
    ivVoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVoteNum = Utils.findRequiredViewAsType(source, R.id.tvVoteNum, "field 'tvVoteNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivCollection, "field 'ivCollection' and method 'onClick'");
    target.ivCollection = Utils.castView(view, R.id.ivCollection, "field 'ivCollection'", ImageView.class);
    ivCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCollectionNum = Utils.findRequiredViewAsType(source, R.id.tvCollectionNum, "field 'tvCollectionNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onClick'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tvShareNum, "field 'tvShareNum'", TextView.class);
    target.ivTalentTag = Utils.findRequiredViewAsType(source, R.id.ivTalentTag, "field 'ivTalentTag'", ImageView.class);
    // Bound only for its click, so nothing is assigned on the target; this view is looked up by a
    // literal id rather than an R.id constant.
    view = Utils.findRequiredView(source, 2131363035, "method 'onClick'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling the field first makes a repeated call fail with
    // IllegalStateException before any view is touched.
    ResourcePostDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the old view hierarchy be collected even if the target
    // object lives on.
    target.ivHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.noticeView2 = null;
    target.banner = null;
    target.tvTitle = null;
    target.tvStory = null;
    target.linEvent = null;
    target.tvEvent = null;
    target.recyclerView = null;
    target.tvCommentNum = null;
    target.tvEdtDanmu = null;
    target.ivVote = null;
    target.tvVoteNum = null;
    target.ivCollection = null;
    target.tvCollectionNum = null;
    target.ivShare = null;
    target.tvShareNum = null;
    target.ivTalentTag = null;

    // Each anonymous listener holds the target, so clearing them breaks the views' references back
    // to it.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    noticeView2View.setOnClickListener(null);
    noticeView2View = null;
    tvEdtDanmuView.setOnClickListener(null);
    tvEdtDanmuView = null;
    ivVoteView.setOnClickListener(null);
    ivVoteView = null;
    ivCollectionView.setOnClickListener(null);
    ivCollectionView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
