/*
 * Wires a VideoInfoFragment1 to the views under a source view. It stores 25 views in the
 * fragment's fields, sends taps on nine views to the fragment's single onClick(View), and sends a
 * long press on the title to onLongClick. Every lookup is required, so the source must already
 * hold all the listed ids. Each view that gets a listener is also kept in this class, so unbind
 * can later detach those listeners after it clears the fragment's fields. unbind may run only
 * once.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.evriro.app.R;
import com.evriro.app.widget.CircleImageView;
import com.evriro.app.widget.NoticeView2;

public class VideoInfoFragment1_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that is how a second unbind call is detected.
   */
  private VideoInfoFragment1 target;

  /**
   * Each view* field keeps a view that was given a listener, so unbind can remove exactly those
   * listeners.
   */
  private View viewIvShare;

  private View viewIvGood;

  private View viewHead;

  private View viewTvNotice;

  private View viewIvPic;

  private View viewIvChannel;

  private View viewIvDanmu;

  private View viewTvTitle;

  private View viewTvEdtDanmu;

  private View viewEdtBottom;

  /**
   * If source lacks any of these ids, or a view has another type than its field, Utils throws and
   * binding stops part way through.
   */
  public VideoInfoFragment1_ViewBinding(final VideoInfoFragment1 target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", FrameLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    // This local is reused for each view that needs both a field and a listener. It is cast for
    // the field and also kept in a view* field for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle' and method 'onLongClick'");
    target.tvTitle = Utils.castView(view, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    viewTvTitle = view;
    // The boolean from target.onLongClick() is passed back to the framework, where true marks the
    // long press as consumed.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.head, "field 'ivHead'", CircleImageView.class);
    viewHead = view;
    // DebouncingOnClickListener ignores further taps until the current one has been handled, so a
    // quick double tap does not run onClick twice. All nine click listeners call the same
    // target.onClick(p0), so that method has to tell the views apart, for example by p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tvFansNum, "field 'tvFansNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvNotice, "field 'tvNotice' and method 'onClick'");
    target.tvNotice = Utils.castView(view, R.id.tvNotice, "field 'tvNotice'", NoticeView2.class);
    viewTvNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tvSchoolName, "field 'tvSchoolName'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tvIntroduction, "field 'tvIntroduction'", ExpandableTextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tvLikeNum, "field 'tvLikeNum'", TextView.class);
    target.tagLin = Utils.findRequiredViewAsType(source, R.id.tag_lin, "field 'tagLin'", LinearLayout.class);
    target.tvEvent = Utils.findRequiredViewAsType(source, R.id.tvEvent, "field 'tvEvent'", TextView.class);
    // The view with id ivGood is stored in the field ivAni. The field name and the id also differ
    // for tvShareNum (shareNum), rvVideos, linVideos and tvChannelNum below.
    view = Utils.findRequiredView(source, R.id.ivGood, "field 'ivAni' and method 'onClick'");
    target.ivAni = Utils.castView(view, R.id.ivGood, "field 'ivAni'", ImageView.class);
    viewIvGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.shareNum, "field 'tvShareNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivChannel, "field 'ivChannel' and method 'onClick'");
    target.ivChannel = Utils.castView(view, R.id.ivChannel, "field 'ivChannel'", ImageView.class);
    viewIvChannel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivTalentTag = Utils.findRequiredViewAsType(source, R.id.ivTalentTag, "field 'ivTalentTag'", ImageView.class);
    target.groupUser = Utils.findRequiredViewAsType(source, R.id.groupUser, "field 'groupUser'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivDanmu, "field 'ivDanmu' and method 'onClick'");
    target.ivDanmu = Utils.castView(view, R.id.ivDanmu, "field 'ivDanmu'", ImageView.class);
    viewIvDanmu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEdtDanmu, "field 'tvEdtDanmu' and method 'onClick'");
    target.tvEdtDanmu = Utils.castView(view, R.id.tvEdtDanmu, "field 'tvEdtDanmu'", TextView.class);
    viewTvEdtDanmu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tvPic, "field 'tvPic'", TextView.class);
    target.linPic = Utils.findRequiredViewAsType(source, R.id.linPic, "field 'linPic'", LinearLayout.class);
    target.rvVideos = Utils.findRequiredViewAsType(source, R.id.videoRecyclerView, "field 'rvVideos'", RecyclerView.class);
    target.linVideos = Utils.findRequiredViewAsType(source, R.id.videosLin, "field 'linVideos'", LinearLayout.class);
    target.tvChannelNum = Utils.findRequiredViewAsType(source, R.id.addChannelNum, "field 'tvChannelNum'", TextView.class);
    // ivShare, ivPic and edt_bottom are bound for clicks only. The fragment has no field for them,
    // so viewIvShare, viewIvPic and viewEdtBottom hold the only references here.
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPic, "method 'onClick'");
    viewIvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_bottom, "method 'onClick'");
    viewEdtBottom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before any clearing, so any later
    // unbind call hits the check below and throws.
    VideoInfoFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so fragment code that still uses them
    // would throw a NullPointerException.
    target.contentView = null;
    target.recyclerView = null;
    target.tvName = null;
    target.tvTitle = null;
    target.ivHead = null;
    target.tvFansNum = null;
    target.tvNotice = null;
    target.tvTime = null;
    target.tvSchoolName = null;
    target.tvIntroduction = null;
    target.tvLikeNum = null;
    target.tagLin = null;
    target.tvEvent = null;
    target.ivAni = null;
    target.tvShareNum = null;
    target.ivChannel = null;
    target.ivTalentTag = null;
    target.groupUser = null;
    target.ivDanmu = null;
    target.tvEdtDanmu = null;
    target.tvPic = null;
    target.linPic = null;
    target.rvVideos = null;
    target.linVideos = null;
    target.tvChannelNum = null;

    // Each anonymous listener holds the final target. Without removing them, a view that outlives
    // the binding would keep the fragment reachable and could still call onClick on it.
    viewTvTitle.setOnLongClickListener(null);
    viewTvTitle = null;
    viewHead.setOnClickListener(null);
    viewHead = null;
    viewTvNotice.setOnClickListener(null);
    viewTvNotice = null;
    viewIvGood.setOnClickListener(null);
    viewIvGood = null;
    viewIvChannel.setOnClickListener(null);
    viewIvChannel = null;
    viewIvDanmu.setOnClickListener(null);
    viewIvDanmu = null;
    viewTvEdtDanmu.setOnClickListener(null);
    viewTvEdtDanmu = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvPic.setOnClickListener(null);
    viewIvPic = null;
    viewEdtBottom.setOnClickListener(null);
    viewEdtBottom = null;
  }
}
