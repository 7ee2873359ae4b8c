/*
 * Looks up each view that UserCenterV4 needs by resource id inside a root view, casts it to the
 * field's type and stores it on the activity, then routes clicks on seven of those views to the
 * activity's single onClick method. The constructor does all the binding in one pass and keeps
 * every clicked view in its own field so that unbind can detach the listeners later. unbind may
 * run only once: it clears the activity's view fields and the listeners, and a second call throws
 * because target has already been set to null.
 */
package com.evriro.app.ui.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.R;
import com.evriro.app.widget.CircleImageView;
import com.zhy.view.flowlayout.FlowLayout;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class UserCenterV4_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private UserCenterV4 target;

  /**
   * This field and the six like it hold the views that got a click listener, one per
   * setOnClickListener call below, so unbind can remove exactly those listeners.
   */
  private View view7f0a0068;

  private View view7f0a056a;

  private View view7f0a0268;

  private View view7f0a04de;

  private View view7f0a02fa;

  private View view7f0a0062;

  private View view7f0a0165;

  public UserCenterV4_ViewBinding(UserCenterV4 target) {
    // Searches the whole window's decor view, so this constructor must run after the activity has
    // set its content view, or the required lookups below find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public UserCenterV4_ViewBinding(final UserCenterV4 target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws with the quoted description when the id is absent from source,
    // so a layout missing any of these views fails during binding instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
    // back is both a field and a click target, so it is fetched once as a plain View, cast for the
    // field, and the same View is kept for unbind.
    view = Utils.findRequiredView(source, androidx.camera.view.R.id.back, "field 'back' and method 'onClick'");
    target.back = Utils.castView(view, androidx.camera.view.R.id.back, "field 'back'", ImageView.class);
    view7f0a0068 = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession; every listener
    // here forwards to the same target.onClick, which has to tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userHead = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.userHead, "field 'userHead'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.userName, "field 'userName'", TextView.class);
    target.userSign = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.userSign, "field 'userSign'", ExpandableTextView.class);
    target.userTagLin = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.userTagLin, "field 'userTagLin'", FlowLayout.class);
    target.attNum = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.attNum, "field 'attNum'", TextView.class);
    target.fansNum = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.fansNum, "field 'fansNum'", TextView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.likeNum, "field 'likeNum'", TextView.class);
    view = Utils.findRequiredView(source, com.evriro.app.R.id.tvNotice, "field 'tvNotice' and method 'onClick'");
    target.tvNotice = Utils.castView(view, com.evriro.app.R.id.tvNotice, "field 'tvNotice'", TextView.class);
    view7f0a056a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userSex = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.userSex, "field 'userSex'", ImageView.class);
    view = Utils.findRequiredView(source, com.evriro.app.R.id.ivShareCard, "field 'ivShareCard' and method 'onClick'");
    target.ivShareCard = Utils.castView(view, com.evriro.app.R.id.ivShareCard, "field 'ivShareCard'", ImageView.class);
    view7f0a0268 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evriro.app.R.id.toolNotice, "field 'toolNotice' and method 'onClick'");
    target.toolNotice = Utils.castView(view, com.evriro.app.R.id.toolNotice, "field 'toolNotice'", TextView.class);
    view7f0a04de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name and the layout id differ here: toolTitle is bound from the id title, just as
    // tvEnergy below is bound from userEnergy.
    target.toolTitle = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.title, "field 'toolTitle'", TextView.class);
    view = Utils.findRequiredView(source, com.evriro.app.R.id.toolMore, "field 'toolMore' and method 'onClick'");
    target.toolMore = Utils.castView(view, com.evriro.app.R.id.toolMore, "field 'toolMore'", ImageView.class);
    view7f0a02fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.talentLin = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.talentLin, "field 'talentLin'", LinearLayout.class);
    target.ivTalentTag = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.ivTalentTag, "field 'ivTalentTag'", ImageView.class);
    target.tvTalentTag = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.tvTalentTag, "field 'tvTalentTag'", TextView.class);
    target.tvEnergy = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.userEnergy, "field 'tvEnergy'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.pageNavigationView = Utils.findRequiredViewAsType(source, com.evriro.app.R.id.pageNavigationView, "field 'pageNavigationView'", PageNavigationView.class);
    // attLin and fansLin have no field on the activity; they are looked up only to attach a click
    // listener, so only this binder holds a reference to them.
    view = Utils.findRequiredView(source, com.evriro.app.R.id.attLin, "method 'onClick'");
    view7f0a0062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, com.evriro.app.R.id.fansLin, "method 'onClick'");
    view7f0a0165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserCenterV4 target = this.target;
    // The null check works because target is cleared on the next line, so any later call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.toolbar = null;
    target.appBarLayout = null;
    target.back = null;
    target.userHead = null;
    target.userName = null;
    target.userSign = null;
    target.userTagLin = null;
    target.attNum = null;
    target.fansNum = null;
    target.likeNum = null;
    target.tvNotice = null;
    target.userSex = null;
    target.ivShareCard = null;
    target.toolNotice = null;
    target.toolTitle = null;
    target.toolMore = null;
    target.talentLin = null;
    target.ivTalentTag = null;
    target.tvTalentTag = null;
    target.tvEnergy = null;
    target.viewPager = null;
    target.pageNavigationView = null;

    // Each anonymous listener captures target, so the listeners are removed from the stored views
    // to keep the activity from staying reachable through them.
    view7f0a0068.setOnClickListener(null);
    view7f0a0068 = null;
    view7f0a056a.setOnClickListener(null);
    view7f0a056a = null;
    view7f0a0268.setOnClickListener(null);
    view7f0a0268 = null;
    view7f0a04de.setOnClickListener(null);
    view7f0a04de = null;
    view7f0a02fa.setOnClickListener(null);
    view7f0a02fa = null;
    view7f0a0062.setOnClickListener(null);
    view7f0a0062 = null;
    view7f0a0165.setOnClickListener(null);
    view7f0a0165 = null;
  }
}
