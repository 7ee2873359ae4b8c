/*
 * Connects MineFragmentV3 to its inflated layout: the constructor finds nineteen views and stores
 * them in the fragment's fields, then gives fourteen views a debounced click listener that
 * forwards to the fragment's single onClick(View). Each clickable view is also kept in a private
 * field here so unbind can later remove its listener. unbind reverses both steps, nulling the
 * fragment's fields and then detaching and dropping each kept view; it runs at most once, because
 * the target field doubles as the bound flag.
 */
package com.evriro.app.ui.mine;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.evriro.app.R;
import com.evriro.app.widget.CircleImageView;

public class MineFragmentV3_ViewBinding implements Unbinder {
  private MineFragmentV3 target;

  /**
   * One field per clickable view, kept only so unbind can clear that view's listener; each pairs
   * with one findRequiredView call in the constructor.
   */
  private View view2131361890;
  private View view2131362149;
  private View view2131363625;
  private View view2131363745;
  private View view2131363746;
  private View view2131363747;
  private View view2131363748;
  private View view2131363749;
  private View view2131363750;
  private View view2131363751;
  private View view2131363624;
  private View view2131363736;
  private View view2131363752;
  private View view2131363753;

  /**
   * Every lookup throws on a missing id, so one absent view stops binding midway, with earlier
   * fields already set and earlier listeners already attached.
   */
  public MineFragmentV3_ViewBinding(final MineFragmentV3 target, View source) {
    this.target = target;

    // Reused for each click target in turn; the lasting reference is the matching view field.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    target.userHeadBG = Utils.findRequiredViewAsType(source, R.id.headBG, "field 'userHeadBG'", ImageView.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.info_bg, "field 'imgBg'", ImageView.class);
    target.userHead = Utils.findRequiredViewAsType(source, R.id.userHead, "field 'userHead'", CircleImageView.class);
    target.userSex = Utils.findRequiredViewAsType(source, R.id.userSex, "field 'userSex'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, R.id.userEnergy, "field 'tvEnergy'", TextView.class);
    // userSign must be the library's ExpandableTextView, not a plain TextView, or this typed
    // lookup throws.
    target.userSign = Utils.findRequiredViewAsType(source, R.id.userSign, "field 'userSign'", ExpandableTextView.class);
    target.userTagLin = Utils.findRequiredViewAsType(source, R.id.userTagLin, "field 'userTagLin'", LinearLayout.class);
    target.attNum = Utils.findRequiredViewAsType(source, R.id.attNum, "field 'attNum'", TextView.class);
    target.fansTip = Utils.findRequiredViewAsType(source, R.id.fansTip, "field 'fansTip'", TextView.class);
    target.fansNum = Utils.findRequiredViewAsType(source, R.id.fansNum, "field 'fansNum'", TextView.class);
    target.likeTip = Utils.findRequiredViewAsType(source, R.id.likeTip, "field 'likeTip'", TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.likeNum, "field 'likeNum'", TextView.class);
    target.atTip = Utils.findRequiredViewAsType(source, R.id.atTip, "field 'atTip'", TextView.class);
    target.commentTip = Utils.findRequiredViewAsType(source, R.id.commentTip, "field 'commentTip'", TextView.class);
    target.messageTip = Utils.findRequiredViewAsType(source, R.id.messageTip, "field 'messageTip'", TextView.class);
    // findRequiredView checks only that the id exists, not its type, since any View can take a
    // click listener.
    view = Utils.findRequiredView(source, R.id.attLin, "method 'onClick'");
    view2131361890 = view;
    // ButterKnife's debouncer lets one click through and ignores further debounced clicks until
    // the main thread's next pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every target calls the same onClick, so the fragment must tell them apart by p0's id;
        // the anonymous listener also captures target.
        target.onClick(p0);
      }
    });
    // Each block below repeats this pattern: find the view, keep it in its own field, attach a
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.fansLin, "method 'onClick'");
    view2131362149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.likeLin, "method 'onClick'");
    view2131363625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commentLin, "method 'onClick'");
    view2131363745 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.messageLin, "method 'onClick'");
    view2131363746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.atLin, "method 'onClick'");
    view2131363747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.publishLin, "method 'onClick'");
    view2131363748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.preferLin, "method 'onClick'");
    view2131363749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.channelLin, "method 'onClick'");
    view2131363750 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyLin, "method 'onClick'");
    view2131363751 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // info_bg is both the imgBg field above and a click target, so the same view is found twice;
    // nulling imgBg in unbind does not remove this listener, the view field step does.
    view = Utils.findRequiredView(source, R.id.info_bg, "method 'onClick'");
    view2131363624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting, "method 'onClick'");
    view2131363736 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cacheLin, "method 'onClick'");
    view2131363752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.powerLin, "method 'onClick'");
    view2131363753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Leaves every bound field null and every kept view without a listener, in the same order the
   * constructor set them up.
   */
  @Override
  public void unbind() {
    MineFragmentV3 target = this.target;
    // target is cleared on the next line, so this is what rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Same nineteen fields the constructor set, so a field added there needs a matching null here.
    target.toolbar = null;
    target.title = null;
    target.appBarLayout = null;
    target.userHeadBG = null;
    target.imgBg = null;
    target.userHead = null;
    target.userSex = null;
    target.userName = null;
    target.tvEnergy = null;
    target.userSign = null;
    target.userTagLin = null;
    target.attNum = null;
    target.fansTip = null;
    target.fansNum = null;
    target.likeTip = null;
    target.likeNum = null;
    target.atTip = null;
    target.commentTip = null;
    target.messageTip = null;

    // Removing the listener drops the view's reference to the captured fragment; nulling the field
    // drops this binding's reference to the view.
    view2131361890.setOnClickListener(null);
    view2131361890 = null;
    view2131362149.setOnClickListener(null);
    view2131362149 = null;
    view2131363625.setOnClickListener(null);
    view2131363625 = null;
    view2131363745.setOnClickListener(null);
    view2131363745 = null;
    view2131363746.setOnClickListener(null);
    view2131363746 = null;
    view2131363747.setOnClickListener(null);
    view2131363747 = null;
    view2131363748.setOnClickListener(null);
    view2131363748 = null;
    view2131363749.setOnClickListener(null);
    view2131363749 = null;
    view2131363750.setOnClickListener(null);
    view2131363750 = null;
    view2131363751.setOnClickListener(null);
    view2131363751 = null;
    view2131363624.setOnClickListener(null);
    view2131363624 = null;
    view2131363736.setOnClickListener(null);
    view2131363736 = null;
    view2131363752.setOnClickListener(null);
    view2131363752 = null;
    view2131363753.setOnClickListener(null);
    view2131363753 = null;
  }
}
